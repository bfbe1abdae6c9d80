/*
 * Wraps the reward video ad for one placement. loadAD may first call the tracking hook and report
 * a start, then builds or reuses the ad object and loads it. showAD plays the ad only after it
 * reports ready. Listener callbacks reach RewardVideoListener through a dynamic proxy, and that
 * listener writes back the loaded and rewardVerified flags this class shares with it. Several
 * options are set reflectively by class and method name, not through the ad field.
 */
package com.lx.sdk.by2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdImpl extends AdBase {
    public RewardVideoAd rewardVideoAd;

    public RewardVideoAdImpl(Activity activity, AdConfig config) {
        super(activity, config);
    }

    @Override
    public void init() {
        super.init();
    }

    public final void setShowDialogOnSkip(boolean value) {
        // The ReflectUtils helper resolves the setter by class name and method name at runtime.
        // This wrapper passes the flag and nothing else.
        ReflectUtils.invokeMethodByName("com.baidu.mobads.sdk.api.RewardVideoAd", value, "setShowDialogOnSkip");
    }

    public final void setUseRewardCountdown(boolean value) {
        ReflectUtils.invokeMethodByName("com.baidu.mobads.sdk.api.RewardVideoAd", value, "setUseRewardCountdown");
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the reference is dropped. The next load therefore builds a new RewardVideoAd with a
        // fresh listener.
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd = null;
        }
    }

    @Override
    public int getECPM() {
        // Always 0, because no price is read from the ad.
        return 0;
    }

    @Override
    public void loadAD() {
        // The hook call and start report run only when a tracking URL is configured. Loading goes
        // ahead either way.
        if (this.settings.tracking != null && !TextUtils.isEmpty(this.settings.tracking.url)) {
            // call the optional GM hook reflectively
            ReflectUtils.invokeMethod("android.app.p.a.GM", null, "cc",
                    new Class[]{Object.class, String.class, String.class},
                    new Object[]{this.activity, this.settings.tracking.url, this.settings.placementId});
            ReportManager.getInstance().reportStart(this.settings.tracking, this.settings.placementId);
        }
        createAndLoad(this.activity);
    }

    @Override
    public void setDownloadConfirmListener(AdCallback adCallback) {
        super.setDownloadConfirmListener(adCallback);
    }

    @Override
    public void showAD() {
        if (this.rewardVideoAd == null) {
            AdLogger.logDebug("#2 reward video fail----> please load ad first!");
        } else if (this.rewardVideoAd.isReady()) {
            // The skip dialog and the reward countdown are switched on just before every show, not
            // once at load.
            setShowDialogOnSkip(true);
            setUseRewardCountdown(true);
            this.rewardVideoAd.show();
        } else {
            AdLogger.logDebug("#2 reward video----> video not ready!");
        }
    }

    public final void setDownloadAppConfirmPolicy(int value) {
        ReflectUtils.invokeMethodByName("com.baidu.mobads.sdk.api.RewardVideoAd", value, "setDownloadAppConfirmPolicy");
    }

    public final void createAndLoad(Context context) {
        AdLogger.log("#2 reward video----aid--->" + this.settings.appId + " pid ==>" + this.settings.placementId);
        // The SDK listener interface is implemented by a java.lang.reflect.Proxy whose handler
        // wraps RewardVideoListener. A new proxy is built on every load, but it is attached only
        // when the ad object is first created.
        RewardVideoAd.RewardVideoAdListener listener = (RewardVideoAd.RewardVideoAdListener) Proxy.newProxyInstance(
                RewardVideoAd.RewardVideoAdListener.class.getClassLoader(),
                new Class[]{RewardVideoAd.RewardVideoAdListener.class},
                new InteractionInvocationHandler(new RewardVideoListener(this)));
        // The ad object is created once per instance. Later loads reuse it, along with the
        // listener and app id set the first time.
        if (this.rewardVideoAd == null) {
            this.rewardVideoAd = new RewardVideoAd(context, this.settings.placementId, listener);
            this.rewardVideoAd.setAppSid(this.settings.appId);
        }
        // Maps the configured downloadPolicy: 0 gives confirm policy 3, and any other value gives
        // 1 (for example, 2 gives 1). The cast requires settings to be an AdExtra.
        setDownloadAppConfirmPolicy(((AdExtra) this.settings).downloadPolicy == 0 ? 3 : 1);
        this.rewardVideoAd.load();
    }

    @Override
    public void requestApkInfo(AdEventMessage result) {
        // Always answers ret 1 with a no-info message. The JSON is built before the null check,
        // and a null receiver gets nothing.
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
