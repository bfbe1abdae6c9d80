/*
 * Forwards video playback callbacks of a feed ad to the owning FeedAdItem's eventListener as
 * AdEvent codes: load 210, error 207, start 202, pause 204, resume 203 and complete 206. Progress
 * updates are only logged. Each forward is skipped when eventListener is null at the time of the
 * callback, so such events are not sent later.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedVideoListener implements TTFeedAd.VideoAdListener {

    public final FeedAdItem controller;

    public FeedVideoListener(FeedAdItem con) {
        controller = con;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        AdLogger.i("#3 video ready-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(210).build());
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        AdLogger.i("#3 video error-->" + errorCode + " extraCode->" + extraCode);
        if (controller.eventListener != null) {
            // The error event takes errorCode as its code and carries extraCode only inside the
            // message text.
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(207).setError(errorCode, "额外错误信息:" + extraCode).build());
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        AdLogger.i("#3 video start-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(202).build());
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        AdLogger.i("#3 video pause-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(204).build());
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        AdLogger.i("#3 video resume-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(203).build());
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // Sends no event; the position and duration are only logged.
        AdLogger.d("#3 video progress-->" + " current：" + current + " duration:" + duration);
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        AdLogger.i("#3 video complete-->");
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(206).build());
    }

}
