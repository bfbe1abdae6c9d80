/*
 * Requests feed ads for the configured code id. startLoad runs the base class setup, creates an ad
 * native client from the shared SDK manager and starts an asynchronous load whose result goes to a
 * FeedAdLoadListener bound to this loader.
 */
package com.lx.sdk.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class FeedAdLoader extends BaseAdLoader {
    public TTAdNative adNative;

    public FeedAdLoader(Context context, AdConfig config, AdCallback listener) {
        super(context, config, listener);
    }

    @Override
    public void startLoad() {
        super.startLoad();
        AdLogger.debug("#3 native loading--> aid>>>" + config.appId + " pid>>>" + config.codeId);
        adNative = AdSdkManager.getAdManager().createAdNative(context);
        // Asks for config.adCount ads, with deep links supported and an accepted image size of 640
        // by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(config.adCount)
                .build();
        adNative.loadFeedAd(adSlot, new FeedAdLoadListener(this));
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
