/*
 * Tube page callbacks: channel clicks default to an empty body. isNeedBlock returns a boolean for
 * a content item, and showAdIfNeeded gets the activity, the target item and the SDK's reward
 * callback.
 */
package app.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;

public interface TubeListener
{
  default void onTubeChannelClick(KSTubeChannelData channelData) {
  }
  boolean isNeedBlock(KsContentPage.ContentItem item);
  void showAdIfNeeded(Activity activity, KsContentPage.ContentItem target, KsTubePage.RewardCallback callback);
}
