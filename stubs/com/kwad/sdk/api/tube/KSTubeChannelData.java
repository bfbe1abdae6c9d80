/* Stand-in for the Kuaishou content SDK's tube (drama series) data (see KsTubePage). */
package com.kwad.sdk.api.tube;

import java.io.Serializable;

public class KSTubeChannelData implements Serializable {

    private long tubeId;
    private String tubeName;
    private String coverUrl;
    private String secondChannelName;
    private int totalEpisodeCount;
    private int lastEpisodeNum;
    private int watchEpisodeNum;
    private boolean finished;

    public long getTubeId() {
        return tubeId;
    }

    public String getTubeName() {
        return tubeName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSecondChannelName() {
        return secondChannelName;
    }

    public int getTotalEpisodeCount() {
        return totalEpisodeCount;
    }

    public int getLastEpisodeNum() {
        return lastEpisodeNum;
    }

    public int getWatchEpisodeNum() {
        return watchEpisodeNum;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setTubeId(long tubeId) {
        this.tubeId = tubeId;
    }

    public void setTubeName(String tubeName) {
        this.tubeName = tubeName;
    }

    public void setTotalEpisodeCount(int totalEpisodeCount) {
        this.totalEpisodeCount = totalEpisodeCount;
    }

    public void setLastEpisodeNum(int lastEpisodeNum) {
        this.lastEpisodeNum = lastEpisodeNum;
    }

    public void setWatchEpisodeNum(int watchEpisodeNum) {
        this.watchEpisodeNum = watchEpisodeNum;
    }
}
