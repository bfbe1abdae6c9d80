/*
 * Static hooks for completion, error, pause, resume and start of a video content item. Each takes
 * a VideoPlayListener and the item, and the error hook also takes the what and extra integers. All
 * bodies are empty.
 */
package app.ads;

import com.kwad.sdk.api.KsContentPage;

// VideoPlayListener 的默认空实现
public final class VideoPlayHelper
{

  public static void dispatchVideoPlayCompleted(VideoPlayListener listener,
      KsContentPage.ContentItem item)
  {
  }

  public static void dispatchVideoPlayError(VideoPlayListener listener,
      KsContentPage.ContentItem item, int what, int extra)
  {
  }

  public static void dispatchVideoPlayPaused(VideoPlayListener listener,
      KsContentPage.ContentItem item)
  {
  }

  public static void dispatchVideoPlayResume(VideoPlayListener listener,
      KsContentPage.ContentItem item)
  {
  }

  public static void dispatchVideoPlayStart(VideoPlayListener listener,
      KsContentPage.ContentItem item)
  {
  }

}
