package app.ads;

import com.kwad.sdk.api.KsContentPage;

/**
 * The error callback receives the player's what and extra codes along with the item.
 */
public interface VideoPlayListener
{
  void onVideoPlayCompleted(KsContentPage.ContentItem item);
  void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra);
  void onVideoPlayPaused(KsContentPage.ContentItem item);
  void onVideoPlayResume(KsContentPage.ContentItem item);
  void onVideoPlayStart(KsContentPage.ContentItem item);
}
