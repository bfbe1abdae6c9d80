/* Stand-in for the Kuaishou content SDK's tube (drama series) page (an outside content service). */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

public interface KsTubePage {

    KsContentPage loadTubeContentPage(KSTubeChannelData channelData);

    void playSelectPage(int episode);

    void requestTube(int page, int count, KSTubeLoadListener listener);

    void setPageListener(KsContentPage.PageListener listener);

    void setVideoListener(KsContentPage.VideoListener listener);

    void setPageInteractListener(InteractListener listener);

    void destroy();

    interface InteractListener {

        boolean isNeedBlock(KsContentPage.ContentItem item);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);

        void onTubeChannelClick(KSTubeChannelData channelData);
    }

    interface RewardCallback {

        void onRewardArrived();

        void onRewardFail(int code);
    }
}
