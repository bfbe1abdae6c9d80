/*
 * Forwards native ad interaction callbacks to a FeedAdItem's eventListener: a normal click and a
 * creative click both send event 105, and a show sets the item's hasVideo flag and sends 103
 * followed by 104.
 */
package com.lx.sdk.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {

    public final FeedAdItem controller;

    public NativeAdInteractionListener(FeedAdItem con) {
        controller = con;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AdLogger.i("#3 native click-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(105).build());
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        AdLogger.i("#3 native click creative-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(105).build());
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AdLogger.i("#3 native expose-->");
        // Set on every show whatever the ad's content, and before the eventListener check, so it
        // changes even when no listener is attached.
        controller.hasVideo = true;
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(103).build());
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(104).build());
    }
}
