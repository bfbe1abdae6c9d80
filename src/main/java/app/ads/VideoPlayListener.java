/*
 * Video play callbacks for each content item: only onVideoPlayStart must be implemented, while
 * completion, error, pause and resume default to empty bodies.
 */
package app.ads;

import com.kwad.sdk.api.KsContentPage;

public interface VideoPlayListener
{
  default void onVideoPlayCompleted(KsContentPage.ContentItem item) {
  }
  default void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
  }
  default void onVideoPlayPaused(KsContentPage.ContentItem item) {
  }
  default void onVideoPlayResume(KsContentPage.ContentItem item) {
  }
  void onVideoPlayStart(KsContentPage.ContentItem item);
}
