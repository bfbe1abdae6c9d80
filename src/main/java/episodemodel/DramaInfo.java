/*
 * Detailed record of one drama. Its numeric fields are boxed Integer, so any of them is null when
 * the source never set it. Unboxing such a field into an int throws NullPointerException, so
 * callers must check for null before doing arithmetic or comparisons with them.
 */
package episodemodel;

import java.io.Serializable;

public class DramaInfo implements Serializable {

    public String id;//剧ID

    public String title;//剧名称

    public String coverImage;//剧封面图

    public Integer status;//状态，0-连载中、1-更新中、2-已完结

    public Integer total;//总集数

    public Integer index;//第几集

    public String type;//题材类型

    public String desc;//剧简介

    public String scriptName;//剧名+版权信息

    public String scriptAuthor;//原著作者

    public Integer lastEpisodeNum;   //最新更新至多少集

    public Integer watchEpisodeNum;//看到几集

    /**
     * Prints all twelve fields; unset ones appear as null.
     */
    @Override
    public String toString() {
        return "DramaInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", status=" + status +
                ", total=" + total +
                ", index=" + index +
                ", type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                ", scriptName='" + scriptName + '\'' +
                ", scriptAuthor='" + scriptAuthor + '\'' +
                ", lastEpisodeNum=" + lastEpisodeNum +
                ", watchEpisodeNum=" + watchEpisodeNum +
                '}';
    }
}
