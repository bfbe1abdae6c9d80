/*
 * Receives full-screen video load results for a FullScreenAdController through the proxy that
 * controller builds, and writes the outcome back into its fields: fullScreenAd and cached are set
 * here and read by showFullScreenAd. Each callback calls the BaseAdListener method first, then
 * emits an AdEvent carrying the controller's config.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdListener extends BaseAdListener {

    public final FullScreenAdController controller;

    public FullScreenAdListener(FullScreenAdController con) {
        controller = con;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        AdLogger.i("#3 interstitial error---->" + message);
        if (controller.callback != null)
            controller.callback.onAdEvent(new AdEvent.AdEventBuilder(102).setConfig(controller.config).setError(code, message).build());

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        super.onFullScreenVideoAdLoad(ad);
        // A null ad is reported as event 102 with error 40013 and leaves the previous ad in place.
        if (ad == null) {
            AdLogger.i("#3 interstitial error data is null---->");
            if (controller.callback != null)
                controller.callback.onAdEvent(new AdEvent.AdEventBuilder(102).setConfig(controller.config).setError(40013, "广告返回为空！").build());
            return;
        }
        // Cleared before the new ad is stored, so the show path waits for this ad's cache
        // callback.
        controller.cached = false;
        controller.fullScreenAd = ad;
        // The controller itself receives the show, click, skip and close callbacks.
        controller.fullScreenAd.setFullScreenVideoAdInteractionListener(controller);
        AdLogger.i("#3 interstitial loaded---->" + ad.getFullVideoAdType());
        if (controller.callback != null)
            controller.callback.onAdEvent(new AdEvent.AdEventBuilder(101).setConfig(controller.config).build());
    }

    @Override
    public void onFullScreenVideoCached() {
        super.onFullScreenVideoCached();
        controller.cached = true;
        AdLogger.i("#3 interstitial video cache---->");
        if (controller.callback != null)
            controller.callback.onAdEvent(new AdEvent.AdEventBuilder(201).setConfig(controller.config).build());
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        super.onFullScreenVideoCached(ad);
        // Emits only if cached is still false, so after the no-argument overload has run it adds
        // nothing.
        if (!controller.cached) {
            controller.cached = true;
            AdLogger.i("#3 interstitial video cache---->" + ad);
            if (controller.callback != null)
                controller.callback.onAdEvent(new AdEvent.AdEventBuilder(201).setConfig(controller.config).build());
        }
    }
}
