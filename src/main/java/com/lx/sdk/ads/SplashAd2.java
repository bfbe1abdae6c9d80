/*
 * Wraps a kwad splash screen ad for BaseSplashAd. fetchAdOnly and fetchAndShow both start the same
 * asynchronous load, and its SplashLoadListener fills ksSplashAd, splashView and expireTime. The
 * inherited container receives the view in one of two ways: from the load listener when the loaded
 * flag is already set, or later from showAd. Both paths remove existing children first, so only
 * one splash view is attached. destroy empties the container and drops the ad; after that getECPM
 * returns 0 and the report methods do nothing.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAd2 extends BaseSplashAd {

    public KsSplashScreenAd ksSplashAd;
    public View splashView;
    /**
     * Elapsed-realtime deadline set by the load listener. It stays 0 until a load succeeds, so
     * isValid is false before then.
     */
    public long expireTime;
    /**
     * Listener given to setDownloadConfirmListener, kept apart from the inherited callback that
     * receives ad events.
     */
    public AdCallback adCallback;

    public SplashAd2(Activity activity, AdConfig config, ViewGroup parent, View placeholderView,
                     boolean fullScreen, AdCallback callback) {
        super(activity, config, parent, placeholderView, fullScreen, callback);
        AdLogger.debug("#5 splash ----aid >>>" + this.config.aid + " pid >>>" + this.config.pid);

        splashView = null;

        AdSdkHelper.init(activity.getApplicationContext(), this.config.aid);
    }

    @Override
    public void fetchAdOnly() {
        super.fetchAdOnly();
        loadSplashAd();
    }

    @Override
    public void fetchAndShow() {
        super.fetchAndShow();
        loadSplashAd();
    }

    public final void loadSplashAd() {
        long pid;
        // Without an Activity the load is skipped silently and no event reaches the callback.
        if (activity == null) {
            return;
        }
        try {
            pid = Long.parseLong(config.pid);
            KsScene scene = new KsScene.Builder(pid).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(this));
        } catch (Throwable t) {
            if (callback != null) {
                AdEvent errMsg = new AdEvent.AdEventBuilder(102)
                        .setError(20009, "广告位id错误: ")
                        .build();
                callback.onEvent(errMsg);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (container != null) {
            container.removeAllViews();
        }
        if (ksSplashAd != null) {
            ksSplashAd = null;
        }
    }

    @Override
    public int getECPM() {
        return ksSplashAd != null ? ksSplashAd.getECPM() : 0;
    }

    @Override
    public boolean isValid() {
        // elapsedRealtime is unaffected by wall-clock changes, so the deadline check does not
        // shift if the user changes the time.
        return SystemClock.elapsedRealtime() <= expireTime;
    }

    @Override
    public void setBidECPM(int bidECPM) {
    }

    @Override
    public void onDownloadInfoRequest(AdEventMessage adEventMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ret", 1);
            jsonObject.put("msg", "no download apk info");
        } catch (JSONException e) {
        }
    }

    @Override
    public void setDownloadConfirmListener(AdCallback callback) {
        this.adCallback = callback;
    }

    @Override
    public void showAd() {
        super.showAd();
        if (ksSplashAd != null && splashView != null && container != null) {
            // Clearing first keeps the container holding this one splash view, even if showAd runs
            // again.
            container.removeAllViews();
            container.addView(splashView);
        } else {
            AdLogger.log("#5 splash error data or view is null---->");
            if (callback != null) {
                AdError adError = new AdError();
                AdEvent adEvent = new AdEvent.AdEventBuilder(102)
                        .setConfig(config)
                        .setAdError(adError)
                        .build();
                callback.onEvent(adEvent);
            }
        }
    }

    @Override
    public void reportBiddingResult(int target, int state) {
        if (ksSplashAd != null) {
            AdReporter.reportBiddingResult(ksSplashAd, target, state);
        }
    }

    @Override
    public void reportExposureFailure(int target, int state, String errMsg) {
        if (ksSplashAd != null) {
            ksSplashAd.reportAdExposureFailed(1, AdReporter.createFailedReason(target));
        }
    }
}
