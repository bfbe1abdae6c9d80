package episodemodel;

import java.io.Serializable;

public class BookItem implements Serializable {
    /**
     * itemType takes one of these values.
     */
    public static final int ITEM_GRID = 0;
    public static final int ITEM_LIST = 1;
    public static final int ITEM_AD = 2;
    public static final int ITEM_HEAD = 268436822;

    public String coverImage;//封面图
    public String title;//短剧名称
    public String desc;//短剧简介
    public String dramaId;//剧ID

    public String scriptName;//剧名+版权信息

    //0-未完结   1-完结 2-更新中
    public int updateStatus;

    public int total;   //总集数

    public int lastEpisodeNum;   //最新更新至多少集

    public int watchEpisodeNum;//看到几集

    public int itemType;  //列表项类型

    /**
     * Counts are long here, unlike the int favoriteNum in Episode.
     */
    public long favoriteNum; //收藏数量

    public long searchNum; //搜索数量

    public String keyWord;  //关键字


    public boolean favoriteFlag;//当前用户是否加入书架

    public String categoryName;

    public int source;//曝光埋点参数 0搜索结果页 1搜索推荐页
}
