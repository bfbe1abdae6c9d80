package episodemodel;

import java.io.Serializable;

/**
 * Same updateStatus scheme as BookItem, not DramaInfo.status, which uses 2 for finished.
 */
public class DramaSummary implements Serializable {
    public String categoryName;//类型名称
    public String dramaId;//剧ID
    public String title;//剧名称
    //0-未完结   1-完结 2-更新中
    public int updateStatus;//状态
    public String coverImage;//封面
    public int lastEpisodeNum;//最新集数
    public int watchEpisodeNum;//观看集数

    public int partIndex;//追到第几集

    public int source;//区分来源

    public boolean favoriteFlag;//当前用户是否收藏过
}
