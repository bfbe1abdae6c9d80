/*
 * Relays the SDK's video playback callbacks for a NativeAdAdapter2 as AdEvents to the adapter's
 * eventListener. The listener is read at each callback, so one set or replaced later is the one
 * used. playVideo installs a new instance each time it runs.
 */
package com.lx.sdk.ads;

import com.kwad.sdk.api.KsNativeAd;

public class NativeVideoPlayListener implements KsNativeAd.VideoPlayListener {

    public final NativeAdAdapter2 owner;

    public NativeVideoPlayListener(NativeAdAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.info("#5 native video loaded-->");
        if (owner.eventListener != null) {
            owner.eventListener.onEvent(new AdEvent.AdEventBuilder(210).build());
        }
        AdLogger.info("#5 native video start-->");
        if (owner.eventListener != null) {
            owner.eventListener.onEvent(new AdEvent.AdEventBuilder(202).build());
        }
    }

    @Override
    public void onVideoPlayComplete() {
        AdLogger.info("#5 native video complete-->");
        if (owner.eventListener != null) {
            owner.eventListener.onEvent(new AdEvent.AdEventBuilder(206).build());
        }
    }

    @Override
    public void onVideoPlayPause() {
        AdLogger.info("#5 native video pause-->");
        if (owner.eventListener != null) {
            owner.eventListener.onEvent(new AdEvent.AdEventBuilder(204).build());
        }
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        AdLogger.info("#5 native video error-->" + what + " extraCode->" + extra);
        if (owner.eventListener != null) {
            // The SDK's what code becomes the event's error code, and extra is appended to the
            // message text.
            owner.eventListener.onEvent(new AdEvent.AdEventBuilder(207).error(what, "\u989d\u5916\u9519\u8bef\u4fe1\u606f:" + extra).build());
        }
    }

    @Override
    public void onVideoPlayResume() {
        AdLogger.info("#5 native video resume-->");
        if (owner.eventListener != null) {
            owner.eventListener.onEvent(new AdEvent.AdEventBuilder(203).build());
        }
    }

    @Override
    public void onVideoPlayReady() {
        // Ready is only logged; no event is sent.
        AdLogger.info("#5 native video ready-->");
    }
}
