/*
 * Receives the SDK's interaction callbacks for one feed ad and forwards them as AdEvents to the
 * listener currently set on the owning FeedAdWrapper. It reads wrapper.eventListener at each
 * callback, so a listener set after construction still receives events. Download-tips dialog
 * callbacks are only logged.
 */
package com.lx.sdk.ads;

import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;

public class FeedInteractionListener implements KsFeedAd.AdInteractionListener {

    public final FeedAdWrapper wrapper;

    public FeedInteractionListener(FeedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked() {
        AdLogger.info("#5 native express click-->");
        if (wrapper.eventListener != null) {
            wrapper.eventListener.onEvent(new AdEvent.AdEventBuilder(105).build());
        }
    }

    @Override
    public void onAdShow() {
        // One exposure produces two events in order, 103 then 104, and each is sent only when a
        // listener is set.
        AdLogger.info("#5 native express expose-->");
        if (wrapper.eventListener != null) {
            wrapper.eventListener.onEvent(new AdEvent.AdEventBuilder(103).build());
        }
        if (wrapper.eventListener != null) {
            wrapper.eventListener.onEvent(new AdEvent.AdEventBuilder(104).build());
        }
    }

    @Override
    public void onDislikeClicked() {
        // A dislike empties the wrapper's container and sends the close event. The container
        // itself stays in the layout.
        ViewGroup group = wrapper.container;
        if (group != null) {
            group.removeAllViews();
        }
        AdLogger.info("#5 native express close-->");
        if (wrapper.eventListener != null) {
            wrapper.eventListener.onEvent(new AdEvent.AdEventBuilder(106).build());
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
        AdLogger.info("#5 native express show download tips dialog");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        AdLogger.info("#5 native express dismiss download tips dialog");
    }
}
