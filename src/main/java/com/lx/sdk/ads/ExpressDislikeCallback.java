package com.lx.sdk.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ExpressAdWrapper wrapper;

    public ExpressDislikeCallback(ExpressAdWrapper adWrapper) {
        wrapper = adWrapper;
    }

    @Override
    public void onShow() {

    }

    /**
     * Choosing a dislike option empties the container and sends the close event 106. Cancelling
     * leaves the ad shown and sends nothing.
     */
    @Override
    public void onSelected(int index, String option, boolean isEnforce) {
        ViewGroup container = wrapper.container;
        if (container != null) {
            container.removeAllViews();
        }
        AdLogger.info("#3 native express close-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(106).build());
        }
    }

    @Override
    public void onCancel() {
    }

}
