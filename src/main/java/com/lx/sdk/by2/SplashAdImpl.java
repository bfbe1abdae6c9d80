/*
 * Runs a splash ad in two ways. loadAndShowAD builds the ad with fetchAd "true" and loads it
 * straight into the container. loadAD builds it with "false" and only loads it, and showAd
 * displays it once onADLoaded has set loaded. The class is itself the SDK's splash listener and
 * turns callbacks into AdEvent codes; SDK failures reach the UI thread through SplashFailRunnable.
 * A loaded ad stays valid for 30 minutes, and destroy releases the SDK ad and ends tracking.
 */
package com.lx.sdk.by2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdImpl extends BaseSplashAd implements SplashInteractionListener {
    /**
     * Holds the listener given to setDownloadConfirmListener instead of passing it on to the
     * superclass.
     */
    public AdCallback downloadConfirmCallback;
    /**
     * Deadline on the elapsedRealtime clock, set by onADLoaded. It stays 0 before any load, so
     * isValid is false until then.
     */
    public long expireTime;
    /**
     * Cleared by loadAD and set by onADLoaded. showAd refuses to show while it is false.
     */
    public boolean loaded = false;
    public SplashAd splashAd;

    public SplashAdImpl(Activity activity, AdConfig config, ViewGroup container, View skipView, boolean specialClick, AdCallback event) {
        super(activity, config, container, skipView, specialClick, event);
    }

    @Override
    public void init() {
        super.init();
    }

    public final RequestParameters createRequestParams(String fetchOnly) {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Every extra is a string. The timeout becomes decimal text and fetchAd is passed as
        // given. use_dialog_frame and displayDownloadInfo are both "false" when displayMode is 1
        // and "true" otherwise; for example, displayMode 0 gives "true" for both.
        builder.addExtra("timeout", String.valueOf(this.settings.timeout));
        builder.addExtra("fetchAd", fetchOnly);
        String useDialogFrame = this.settings.displayMode == 1 ? "false" : "true";
        builder.addExtra("use_dialog_frame", useDialogFrame);
        builder.addExtra("displayDownloadInfo", useDialogFrame);
        return builder.build();
    }

    public final void fetchAndShow(Context context) {
        AdLogger.log("#2 splash fetchAndShow ----aid >>>" + this.settings.appId + " pid >>>" + this.settings.placementId + " context->" + context);
        // Built reflectively through the (Context, String, RequestParameters, SplashAdListener)
        // constructor, with this object as listener. Any earlier ad object is replaced.
        this.splashAd = (SplashAd) ReflectUtils.newInstanceWithArgs("com.baidu.mobads.sdk.api.SplashAd", new Class[]{Context.class, String.class, RequestParameters.class, SplashAdListener.class},
                new Object[]{context, this.settings.placementId, createRequestParams("true"), this});
        this.splashAd.setAppSid(this.settings.appId);
        bindDownloadDialogListener();
        // With no container the ad object is still created and set up, but nothing is loaded or
        // shown.
        if (this.container != null) {
            this.splashAd.loadAndShow(this.container);
        }
    }

    @Override
    public void loadAD() {
        super.loadAD();
        if (this.settings.tracking != null && !TextUtils.isEmpty(this.settings.tracking.url)) {
            // call the optional GM hook reflectively
            ReflectUtils.invokeMethod("android.app.p.a.GM", null, "cc",
                    new Class[]{Object.class, String.class, String.class},
                    new Object[]{this.activity, this.settings.tracking.url, this.settings.placementId});
        }
        // Cleared before fetching, so showAd waits for this load's onADLoaded.
        this.loaded = false;

        fetchOnly(this.activity);
    }

    @Override
    public void loadAndShowAD() {
        super.loadAndShowAD();
        if (this.settings.tracking != null && !TextUtils.isEmpty(this.settings.tracking.url)) {
            // call the optional GM hook reflectively
            ReflectUtils.invokeMethod("android.app.p.a.GM", null, "cc",
                    new Class[]{Object.class, String.class, String.class},
                    new Object[]{this.activity, this.settings.tracking.url, this.settings.placementId});
            ReportManager.getInstance().reportStart(this.settings.tracking, this.settings.placementId);
        }
        fetchAndShow(this.activity);
    }

    public final void bindDownloadDialogListener() {
        if (this.splashAd != null) {
            this.splashAd.setDownloadDialogListener(new SplashDownloadDialogListener(this));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.splashAd != null) {
            // Tracking end is reported only when an ad object existed. A repeated destroy
            // therefore does not report again.
            this.splashAd.destroy();
            this.splashAd = null;
            ReportManager.getInstance().reportEnd(this.settings.tracking, this.settings.placementId);
        }
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public boolean isValid() {
        // True until the deadline from onADLoaded. For example, a load at elapsed 1,000,000 ms
        // stays valid through 2,800,000 ms.
        return SystemClock.elapsedRealtime() <= this.expireTime;
    }

    @Override
    public void onADLoaded() {
        AdLogger.logDebug("#2 splash loaded---->");
        this.loaded = true;
        // 1800000 ms is 30 minutes after the load callback.
        this.expireTime = SystemClock.elapsedRealtime() + 1800000L;
        if (this.callback != null) {
            this.callback.onEvent(new AdEvent.AdEventBuilder(101).withSettings(this.settings).build());
        }
    }

    @Override
    public void onAdCacheFailed() {
        AdLogger.log("#2 splash cache failed---->");
        if (this.callback != null) {
            // A cache failure is sent as load failure 102 with error 20008 and a fixed message, on
            // the calling thread, unlike onAdFailed.
            this.callback.onEvent(new AdEvent.AdEventBuilder(102).withSettings(this.settings).withError(20008, "加载错误: 缓存失败").build());
        }
    }

    @Override
    public void onAdCacheSuccess() {
        AdLogger.log("#2 splash cache success---->");
    }

    @Override
    public void onAdClick() {
        AdLogger.logDebug("#2 splash click---->");
        if (this.callback != null) {
            this.callback.onEvent(new AdEvent.AdEventBuilder(105).withSettings(this.settings).build());
        }
    }

    @Override
    public void onAdDismissed() {
        AdLogger.logDebug("#2 splash dismiss---->");
        if (this.callback != null) {
            this.callback.onEvent(new AdEvent.AdEventBuilder(114).withSettings(this.settings).build());
        }
    }

    @Override
    public void onAdFailed(String message) {
        AdLogger.logDebug("#2 splash failed---->" + message);
        // Tracking ends whether or not an activity is present.
        ReportManager.getInstance().reportEnd(this.settings.tracking, this.settings.placementId);
        if (this.activity != null) {
            // The failure event goes through the UI thread. With no activity, no 102 event is
            // sent.
            this.activity.runOnUiThread(new SplashFailRunnable(this, message));
        }
    }

    @Override
    public void onAdPresent() {
        AdLogger.logDebug("#2 splash present---->");
        if (this.callback != null) {
            // Present sends 103 and then 104, in that order.
            this.callback.onEvent(new AdEvent.AdEventBuilder(103).withSettings(this.settings).build());
        }
        AdLogger.logDebug("#2 splash expose---->");
        if (this.callback != null) {
            this.callback.onEvent(new AdEvent.AdEventBuilder(104).withSettings(this.settings).build());
        }
    }

    @Override
    public void onLpClosed() {
        AdLogger.log("#2 splash lp closed---->");
    }

    @Override
    public void onSplashEvent(int type, int value) {
    }

    @Override
    public void onSplashEvent(int type, int value, String message) {
    }

    @Override
    public void setBidECPM(int ecpm) {
    }

    @Override
    public void setDownloadConfirmListener(AdCallback adCallback) {
        this.downloadConfirmCallback = adCallback;
    }

    @Override
    public void showAd() {
        super.showAd();
        // Checks run in order: an ad not yet loaded is refused first, then a missing ad object or
        // container.
        if (!this.loaded) {
            AdLogger.logDebug("#2 splash fail----> 请等待load成功后,再进行show!");
        } else if (this.splashAd == null || this.container == null) {
            AdLogger.logDebug("#2 splash fail----> 请先加载!");
        } else {
            AdLogger.logDebug("#2 splash show---->" + this.splashAd);
            this.splashAd.show(this.container);
        }
    }

    /**
     * Builds a new SplashAd on every call with fetchAd "false" and only loads it. Display waits
     * for showAd.
     */
    public final void fetchOnly(Context context) {
        AdLogger.log("#2 splash fetchOnly ----aid--->" + this.settings.appId + " pid ==>" + this.settings.placementId);
        this.splashAd = (SplashAd) ReflectUtils.newInstanceWithArgs("com.baidu.mobads.sdk.api.SplashAd", new Class[]{Context.class, String.class, RequestParameters.class, SplashAdListener.class},
                new Object[]{context, this.settings.placementId, createRequestParams("false"), this});
        this.splashAd.setAppSid(this.settings.appId);
        bindDownloadDialogListener();
        this.splashAd.load();
    }

    @Override
    public void requestApkInfo(AdEventMessage result) {
        // Always answers ret 1 with a no-info message, and skips a null receiver.
        JSONObject object = new JSONObject();
        try {
            object.put("ret", 1);
            object.put("msg", "no download apk info");
        } catch (JSONException e) {
            // ignore
        }
        if (result != null) {
            result.downloadApkInfo(object.toString());
        }
    }
}
