/*
 * Loads one express banner through the TTAdNative SDK, renders it and puts the rendered view into
 * the host container, turning each SDK callback into an AdEvent code sent to callback. requestAd
 * builds an AdSlot sized from config or from the screen and passes this object as the load
 * listener. onNativeExpressAdLoad keeps the first ad, renders it and registers this object for its
 * interaction callbacks, and onRenderSuccess swaps the view into the container. adNative is
 * created lazily and reused across requests, while expressAd holds the current ad until destroy
 * releases it.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdController extends BaseBannerController implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;

    public BannerAdController(Activity activity, ViewGroup container, AdConfig config) {
        super(activity, container, config);
        // Clears any views left in the container before a new banner is placed in it.
        if (this.container != null)
            this.container.removeAllViews();
    }

    @Override
    public void setConfig(AdEventMessage message) {
    }

    @Override
    public void requestAd() {
        super.requestAd();
        AdLogger.d("#3 banner --aid >>>" + config.appId + " pid >>>" + config.codeId);
        int expressViewWidth = 0;
        int expressViewHeight = 0;
        // Both config sizes must be positive to be used; they are pixels and are converted to dp,
        // otherwise the banner takes the full screen width.
        if (config.width > 0 && config.height > 0) {
            expressViewWidth = ScreenUtils.px2dp(activity, config.width);
            expressViewHeight = ScreenUtils.px2dp(activity, config.height);
        } else {
            expressViewWidth = ScreenUtils.getScreenWidthDp(activity);
            // Height follows a 640:100 ratio of the width with integer division first, so a 360 dp
            // width gives 36000/640 = 56; the divide and multiply by screen height then give back
            // roughly that value before the int cast.
            expressViewHeight = (int) (expressViewWidth * 100 / 640 * 1.0F / ScreenUtils.getScreenHeightDp(activity) * ScreenUtils.getScreenHeightDp(activity));
        }
        // Created once and reused by later requests.
        if (adNative == null)
            adNative = AdSdkManager.getInstance().createAdNative(activity);
        // Asks for a single ad at the computed dp size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(config.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).build();
        adNative.loadBannerExpressAd(adSlot, this);
    }

    public void reportClose() {
        AdLogger.i("#3 banner close---->");
        // Only emits event 106; the loaded ad and the container are left untouched.
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(106).build());
    }

    @Override
    public void destroy() {
        // Nulling after destroy makes a second call a no-op.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public int getECPM() {
        // Always reports 0 whatever ad is loaded.
        return 0;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdLogger.i("#3 banner click---->");
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(105).build());
    }

    @Override
    public void onAdShow(View view, int i) {
        AdLogger.i("#3 banner expose---->");
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(104).build());
    }

    @Override
    public void onError(int code, String message) {
        AdLogger.i("#3 banner no ad---->" + message);
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(102).setError(code, message).build());
        // Unlike onRenderFail, a load error also empties the container.
        if (container != null)
            container.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result is reported as event 102 with error 40013 and leaves expressAd
        // unchanged.
        if (ads == null || ads.isEmpty()) {
            AdLogger.i("#3 banner no ad---->");
            if (callback != null)
                callback.onAdEvent(new AdEvent.AdEventBuilder(102).setError(40013, "广告返回为空！").build());
            return;
        }
        AdLogger.i("#3 banner loaded---->" + System.currentTimeMillis());
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(101).build());

        // Only the first ad is used, matching the ad count of 1 requested in the slot.
        expressAd = ads.get(0);
        if (expressAd != null) {
            expressAd.render();
            expressAd.setExpressInteractionListener(this);
            // Dislike handling goes to a BannerDislikeCallback bound to this controller.
            expressAd.setDislikeCallback(activity, new BannerDislikeCallback(this));
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdLogger.i("#3 banner render fail---->" + s);
        // A render failure passes on the SDK's code and message but leaves the container as it is.
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(102).setError(i, s).build());
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // The rendered view replaces whatever the container showed; with no container the view is
        // dropped.
        if (container != null) {
            AdLogger.i("#3 banner render success---->");
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void setInterval(int interval) {
        super.setInterval(interval);
    }
}
