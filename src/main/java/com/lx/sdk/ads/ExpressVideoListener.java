/*
 * Maps video playback callbacks of a native express ad to AdEvent codes on the wrapper's listener:
 * start 202, resume 203, pause 204, complete 206, error 207 and ready 210. Retry clicks and
 * progress updates are only logged, so this class never passes the playback position on to
 * listeners. The wrapper attaches it only when the ad's image mode is 5 or 15.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {

    public final ExpressAdWrapper wrapper;

    public ExpressVideoListener(ExpressAdWrapper adWrapper) {
        wrapper = adWrapper;
    }

    @Override
    public void onClickRetry() {
        AdLogger.info("#3 native express video click retry-->");
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // Logged at debug level, without the current position or the duration.
        AdLogger.debug("#3 native express video progress-->");
    }

    @Override
    public void onVideoAdComplete() {
        AdLogger.info("#3 native express video complete-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(206).build());
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        AdLogger.info("#3 native express video resume-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(203).build());
        }
    }

    @Override
    public void onVideoAdPaused() {
        AdLogger.info("#3 native express video pause-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(204).build());
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        AdLogger.info("#3 native express video start-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(202).build());
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        AdLogger.info("#3 native express video error--> errorCode->" + errorCode + " extraCode->" + extraCode);
        if (wrapper.listener != null) {
            // Only errorCode becomes the numeric error; extraCode is folded into the message text,
            // so codes 3 and 7 yield error 3 with a message ending in 7.
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(207)
                    .setError(errorCode, "额外错误信息:" + extraCode).build());
        }
    }

    @Override
    public void onVideoLoad() {
        AdLogger.info("#3 native express video ready-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(210).build());
        }
    }

}
