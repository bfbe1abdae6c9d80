/*
 * Handles the choice made in an SDK dislike dialog for a FeedAdItem: picking a reason empties the
 * item's ad and media containers and then sends event 106 to its eventListener, while showing or
 * cancelling the dialog does nothing.
 */
package com.lx.sdk.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final FeedAdItem controller;

    public DislikeCallback(FeedAdItem con) {
        controller = con;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Each container is checked on its own, so either may be null without stopping the event.
        ViewGroup adContainer = controller.adContainer;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        ViewGroup mediaContainer = controller.mediaContainer;
        if (mediaContainer != null)
            mediaContainer.removeAllViews();
        if (controller.eventListener != null)
            controller.eventListener.onAdEvent(new AdEvent.AdEventBuilder(106).build());
    }

    @Override
    public void onCancel() {

    }
}
