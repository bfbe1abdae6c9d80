/*
 * Holds one entry of the followed-drama shelf: the drama's identity and cover, watch progress
 * against the latest and total episode counts, which shelf was clicked, and the favorite record
 * id.
 */
package episodemodel;

import java.io.Serializable;

public class ChasingListEntity implements Serializable {

    //书名
    public String title;
    public String coverImage;
    public String dramaId;

    public int partIndex;//追到第几部

    public int total;//追更总集数
    public int updateStatus;//是否更新完成

    public int watchEpisodeNum;//看到几集
    public int lastEpisodeNum;//最新更新至多少集

    public int source;//点击哪个书架 0全部 1是追更

    /**
     * A selection flag that starts false; nothing in this class changes it.
     */
    public boolean isSelected = false;

    public long favoriteId; //收藏ID 取消收藏用的

    /**
     * Leaves out source, isSelected, watchEpisodeNum and lastEpisodeNum.
     */
    @Override
    public String toString() {
        return "ChasingListEntity{" +
                "title='" + title + '\'' +
                ", dramaId='" + dramaId + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", total=" + total +
                ", partIndex=" + partIndex +
                ", updateStatus=" + updateStatus +
                ", favoriteId=" + favoriteId +
                '}';
    }
}
