/*
 * Adapts one native express ad to the ExpressAd interface. The constructor attaches interaction,
 * dislike and download listeners, plus a video listener for image modes 5 and 15; each holds a
 * reference back to this wrapper and reads its listener and container fields. Callers reach the
 * rendered view only through the container returned by getView, which starts empty and is filled
 * when rendering succeeds.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lx.sdk.mc.LXContainer;

public class ExpressAdWrapper implements ExpressAd {

    public TTNativeExpressAd expressAd;
    public LXContainer container;
    public AdCallback listener;

    public ExpressAdWrapper(TTNativeExpressAd ttExpressAd, Activity activity) {
        expressAd = ttExpressAd;
        // Created up front so getView can return a view before rendering finishes; the interaction
        // listener adds the rendered view to it later.
        container = new LXContainer(activity);
        expressAd.setExpressInteractionListener(new ExpressInteractionListener(this));
        if (expressAd.getImageMode() == 5 ||
                expressAd.getImageMode() == 15) {//视频模式
            expressAd.setVideoAdListener(new ExpressVideoListener(this));
        }
        expressAd.setDislikeCallback(activity, new ExpressDislikeCallback(this));
        expressAd.setDownloadListener(new ExpressDownloadListener(this));
    }

    @Override
    public void setListener(AdCallback adCallback) {
        // The callbacks read this field each time they fire and skip their event while it is null.
        listener = adCallback;
    }

    @Override
    public void bindListener(AdCallback adCallback) {

    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void de() {
        if(expressAd != null){
            expressAd.destroy();
        }
    }

    @Override
    public void setBidECPM(int price) {

    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void setConfig(AdEventMessage eventMessage) {

    }

    @Override
    public void setSize(int widthDp, int heightDp) {

    }

    @Override
    public void onEvent(int code, int state, String errMsg) {

    }
}
