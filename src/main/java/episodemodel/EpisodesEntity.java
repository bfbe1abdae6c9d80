/*
 * Per-episode state much like Episode, but with isFree and isPlay flags in place of isFreed and
 * isSelected; its three client-side boolean flags start false.
 */
package episodemodel;

import java.io.Serializable;

public class EpisodesEntity implements Serializable {

    //书籍名称
    public String title;
    public String dramaId;

    //0-未完结   1-完结 2-更新中
    public int updateStatus;

    public int currentIndex;

    public int total;

    public int allowWatchNum;

    public int freeNum;

    public int unlockNumber;

    public int heartNum;

    public int favoriteNum;

    public boolean heartFlag;

    public boolean favoriteFlag;

    public boolean isFree = false;

    public boolean isPlay = false;

    public boolean isUnlocked = false;

    /**
     * Prints currentIndex as index, updateStatus as status and isPlay as isSelected, so the log
     * labels differ from the field names.
     */
    @Override
    public String toString() {
        return "EpisodesEntity{" +
                "title='" + title + '\'' +
                ", dramaId='" + dramaId + '\'' +
                ", index=" + currentIndex +
                ", total=" + total +
                ", status=" + updateStatus +
                ", isFree=" + isFree +
                ", isSelected=" + isPlay +
                ", isUnlocked=" + isUnlocked +
                '}';
    }
}
