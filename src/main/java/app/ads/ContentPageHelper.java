/*
 * Static hooks for enter, leave, pause and resume of a content page item, each taking a
 * ContentPageListener and the SDK's KsContentPage.ContentItem; every body is empty.
 */
package app.ads;

import com.kwad.sdk.api.KsContentPage;

// ContentPageListener 的默认空实现
public final class ContentPageHelper
{

  public static void dispatchPageEnter(ContentPageListener listener, KsContentPage.ContentItem item)
  {
  }

  public static void dispatchPageLeave(ContentPageListener listener, KsContentPage.ContentItem item)
  {
  }

  public static void dispatchPagePause(ContentPageListener listener, KsContentPage.ContentItem item)
  {
  }

  public static void dispatchPageResume(ContentPageListener listener, KsContentPage.ContentItem item)
  {
  }

}
