/*
 * Turns interaction and render callbacks of a native express ad into AdEvent codes for the owning
 * wrapper's listener, checking for a null listener before each send. On render success it also
 * moves the rendered view into the wrapper's container, which is what makes getView show the ad.
 */
package com.lx.sdk.ads;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdWrapper wrapper;

    public ExpressInteractionListener(ExpressAdWrapper adWrapper) {
        wrapper = adWrapper;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLogger.info("#3 native express click-->");
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(105).build());
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLogger.info("#3 native express expose-->");
        // One show callback produces two events, 103 then 104, in that order; each send checks the
        // listener again.
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(103).build());
        }
        if (wrapper.listener != null) {
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(104).build());
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLogger.info("#3 native express render fail--> code: " + code + " msg:" + msg);
        if (wrapper.listener != null) {
            // The render error's code and message travel with event 110.
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(110).setError(code, msg).build());
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLogger.info("#3 native express render success-->");
        if (wrapper.container != null) {
            // Clearing first keeps only the latest rendered view if rendering succeeds more than
            // once; the view fills the container on both axes.
            wrapper.container.removeAllViews();
            wrapper.container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if(wrapper.listener != null){
            wrapper.listener.onAdEvent(new AdEvent.AdEventBuilder(109).build());
        }

    }
}
