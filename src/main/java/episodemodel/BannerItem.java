/*
 * Data holder for one banner entry, which may carry native ad data in renderData alongside drama
 * fields such as dramaId and bannerImage; ITEM_AD and ITEM_VIEW name the two kinds of entry.
 * Entries order by ascending sort through compareTo.
 */
package episodemodel;

import com.lx.sdk.ads.nativ.LXNativeRenderData;

import java.io.Serializable;

public class BannerItem implements Serializable, Comparable<BannerItem> {

    public static final int ITEM_AD = 0;
    public static final int ITEM_VIEW = 1;

    public int sort; // 排序

    public String title;

    public String dramaId;

    //广告参数
    public String posCode = "";

    //频道中文名称
    public String labelName;

    // 图片链接
    public String bannerImage;

    //广告flag
    public boolean adFlag;

    //原生广告数据
    public LXNativeRenderData renderData;

    public int lastEpisodeNum;   //最新更新至多少集

    /**
     * 记录点击的是那个booklist
     */
    public int source;

    /**
     * 看到几集
     */
    public int watchEpisodeNum;//看到几集


    @Override
    public String toString() {
        // The output is labelled BannerEntity and leaves out lastEpisodeNum, source and
        // watchEpisodeNum.
        return "BannerEntity{" +
                "sort=" + sort +
                ", title='" + title + '\'' +
                ", dramaId='" + dramaId + '\'' +
                ", posCode='" + posCode + '\'' +
                ", labelName='" + labelName + '\'' +
                ", bannerImage='" + bannerImage + '\'' +
                ", adFlag=" + adFlag +
                ", renderData=" + renderData +
                '}';
    }

    @Override
    public int compareTo(BannerItem o) {
        // Ascending by sort: sort 1 against sort 3 gives 1 - 3 = -2, so 1 comes first. With values
        // of opposite sign near the int limits, the difference wraps around and the sign flips.
        return sort - o.sort;
    }
}
