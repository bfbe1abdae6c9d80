/*
 * Receives the result of a feed ad request for FeedAdLoader. Failures and empty results are
 * reported as an AdError; otherwise each returned feed ad is wrapped in its own FeedAdItem, in the
 * order received, before one notifyLoaded call.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdLoader loader;

    public FeedAdLoadListener(FeedAdLoader adLoader) {
        loader = adLoader;

    }

    @Override
    public void onError(int code, String message) {
        AdLogger.info("#3 native no ad ---> code: " + code + " msg: " + message);
        loader.notifyError(new AdError(code, message));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ttNativeAds) {
        // Results that arrive while the loader's state is 2 are discarded, with neither success
        // nor error reported.
        if(loader.state == 2){
            return;
        }
        if (ttNativeAds == null || ttNativeAds.isEmpty()) {
            loader.notifyError(new AdError(50004, "广告返回为空！"));
        } else {
            AdLogger.info("#3 native loaded --->" + ttNativeAds.size());
            List<NativeAd> wrapper = new ArrayList<>();
            for (int i = 0; i < ttNativeAds.size(); i++) {
                wrapper.add(new FeedAdItem(ttNativeAds.get(i)));
            }
            loader.notifyLoaded(wrapper);
        }

    }
}
