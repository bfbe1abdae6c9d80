/*
 * Holds like and favorite flags and counts for a drama.
 */
package episodemodel;

import java.io.Serializable;

public class SearchResult implements Serializable {
  public boolean heartFlag;//	是	是否被点赞
  public boolean favoriteFlag; //	是	是否被收藏
  public int heartNum;//  点赞量
  public int favoriteNum;// 收藏量

  /**
   * Shows only the two flags, under the label LikesAndFavoritesVo.
   */
  @Override
  public String toString() {
    return "LikesAndFavoritesVo{" +
        "heartFlag=" + heartFlag +
        ", favoriteFlag=" + favoriteFlag +
        '}';
  }
}
