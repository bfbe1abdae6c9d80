/*
 * Wraps a kwad reward video ad in the AdBase lifecycle. loadAD parses the placement id and starts
 * an asynchronous SDK load. RewardVideoLoadListener later stores the returned ad in ksAd and sets
 * loaded, and showAD plays it with a RewardVideoInteractionListener attached. ksAd is the shared
 * state: while it is null, getECPM returns 0 and both report methods do nothing.
 */
package com.lx.sdk.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

public class RewardVideoAd3 extends AdBase {

    public KsRewardVideoAd ksAd;

    public RewardVideoAd3(Activity activity, AdConfig config) {
        super(activity, config);
        // SDK initialisation happens in the constructor, before any loadAD call reaches the load
        // manager.
        AdSdkHelper.init(activity.getApplicationContext(), this.config.aid);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void reportBiddingResult(int target, int state) {
        if (ksAd != null) {
            AdReporter.reportBiddingResult(ksAd, target, state);
        }
    }

    @Override
    public void reportExposureFailure(int target, int state, String errMsg) {
        if (ksAd != null) {
            ksAd.reportAdExposureFailed(1, AdReporter.createFailedReason(target));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ksAd != null) {
            ksAd = null;
        }
    }

    @Override
    public int getECPM() {
        return ksAd != null ? ksAd.getECPM() : 0;
    }

    @Override
    public void loadAD() {
        super.loadAD();
        AdLogger.debug("#5 reward video----aid >>>" + config.aid + " pid >>>" + config.pid);
        // The ad from an earlier load is dropped before the new request, so a failed reload leaves
        // nothing to show.
        if (ksAd != null) {
            ksAd = null;
        }

        long pid;
        try {
            // A non-numeric pid such as "abc" lands in the catch, which sends a 102 event with
            // code 20009 and returns without calling the SDK.
            pid = Long.parseLong(config.pid);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                AdEvent errMsg = new AdEvent.AdEventBuilder(102)
                        .setError(20009, "广告位id错误: ")
                        .build();
                this.callback.onEvent(errMsg);
            }
            return;
        }
        KsScene scene = new KsScene.Builder(pid).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this));
    }

    @Override
    public void showAD() {
        super.showAD();
        if (ksAd != null && activity != null) {
            if (!ActivityUtils.isActive(activity)) {
                AdLogger.log("#5 reward video error----> 当前Context(Activity)不处于活跃状态");
                return;
            }
            // Both checks must pass: the loaded flag set by the load listener and the SDK's own
            // isAdEnable.
            if (!loaded || !ksAd.isAdEnable()) {
                AdLogger.log("#5 reward video error----> 请先调用加载");
                return;
            }

            // The listener is attached just before showing, so playback callbacks reach this
            // instance's callback.
            ksAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
            ksAd.showRewardVideoAd(activity, null);
        } else {
            AdLogger.log("#5 reward video error----> 请先调用加载");
        }
    }


    /**
     * Maps task types 0, 1 and 2 to display labels and any other value to an empty string; the
     * interaction listener uses it for log text.
     */
    public final String getTaskTypeName(int type) {
        String typeString = "";
        switch (type) {
            case 0:
                typeString = "观看视频";
                break;
            case 1:
                typeString = "浏览落地页";
                break;
            case 2:
                typeString = "使用APP";
                break;
            default:
                break;
        }
        return typeString;
    }
}
