/*
 * Playback state for one episode of a drama: its position and total, the counts freeNum,
 * unlockNumber and allowWatchNum, like and favorite counts with the current user's flags, and
 * three client-side flags that start false.
 */
package episodemodel;

import java.io.Serializable;

public class Episode implements Serializable {
    public String title;
    public String dramaId;
    public int total;
    public int currentIndex;
    public int freeNum;
    public int unlockNumber;
    public int allowWatchNum;
    public int updateStatus;
    public int heartNum;
    public int favoriteNum;
    public boolean heartFlag;
    public boolean favoriteFlag;
    public int partIndex;
    /**
     * Unlike the int source fields of the other models, this one is a boolean.
     */
    public boolean source;

    public boolean isFreed = false;
    public boolean isSelected = false;
    public boolean isUnlocked = false;

    /**
     * Labelled EpisodeEntity; leaves out the like, favorite, part, status and source fields.
     */
    @Override
    public String toString() {
        return "EpisodeEntity{" +
                "title='" + title + '\'' +
                ", dramaId='" + dramaId + '\'' +
                ", total=" + total +
                ", currentIndex=" + currentIndex +
                ", freeNum=" + freeNum +
                ", unlockNumber=" + unlockNumber +
                ", allowWatchNum=" + allowWatchNum +
                ", isFreed=" + isFreed +
                ", isSelected=" + isSelected +
                ", isUnlocked=" + isUnlocked +
                '}';
    }
}
