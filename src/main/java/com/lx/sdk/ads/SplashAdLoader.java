/*
 * Loads a splash ad through TTAdNative and places its view in the caller's container, reporting
 * progress to the AdCallback as AdEvent codes. fetchAd and fetchAndShowAd take the same path:
 * prepareAdSlot builds a fresh TTAdNative and AdSlot, and loadSplashAd is called with this object
 * as listener and config.timeout. onSplashRenderSuccess stores the view in splashView, sends event
 * 101, attaches it at once when adLoaded is set and registers this object for show, click and
 * close callbacks. showAd attaches the stored view later, and load and render failures both become
 * event 102.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器
 */
public class SplashAdLoader extends BaseSplashAd implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    public TTAdNative adNative;
    // 下载监听
    public AdCallback downloadConfirmListener;
    public AdSlot adSlot;
    // 开屏广告视图包含的内容(图片、视频等)
    public View splashView;

    /**
     * 创建开屏广告加载器
     *
     * @param activity        上下文对象
     * @param config          广告配置对象
     * @param container       展示广告容器
     * @param skipContainer   跳过按钮加载容器
     * @param supportDeepLink 是否支持Deeplink
     * @param callback        广告回调
     */
    public SplashAdLoader(Activity activity, AdConfig config, ViewGroup container, View skipContainer,
                          boolean supportDeepLink, AdCallback callback) {
        super(activity, config, container, skipContainer, supportDeepLink, callback);
        AdLogger.debug("#3 splash ----"
                + "aid >>>" + config.appId
                + " pid >>>" + config.placementId);
        // splashView starts null, so showAd before a successful render reports event 102 instead
        // of adding a view.
        splashView = null;
    }

    /**
     * Maps the SDK close type to log text: 1 gives "click skip", 2 "count down over", 3 "click
     * jump", and any other value an empty string.
     */
    public final String closeReason(int reason) {
        String res = "";
        switch (reason) {
            case 1:
                res = "click skip";
                break;
            case 2:
                res = "count down over";
                break;
            case 3:
                res = "click jump";
                break;
        }
        return res;
    }

    @Override
    public void fetchAd() {
        super.fetchAd();
        prepareAdSlot();
        adNative.loadSplashAd(adSlot, this, config.timeout);
    }

    @Override
    public void fetchAndShowAd() {
        // Runs the same load as fetchAd; nothing in this method attaches the view.
        super.fetchAndShowAd();
        prepareAdSlot();
        adNative.loadSplashAd(adSlot, this, config.timeout);
    }

    public final void prepareAdSlot() {
        // Each call replaces adNative and adSlot, so a second fetch discards the earlier request
        // objects.
        adNative = AdSdkManager.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(config.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(
                        // 单位px，表示是返回图片大小，非SplashView大小
                        SplashSizeUtils.getImageWidth(activity),
                        SplashSizeUtils.getImageHeight(activity))
                .setExpressViewAcceptedSize(// 期望模板广告view的size,单位dp
                        SplashSizeUtils.getExpressWidth(activity),
                        SplashSizeUtils.getExpressHeight(activity)
                )
                .build();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Emptying the container detaches any splash view that onSplashRenderSuccess or showAd
        // added.
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        AdLogger.info("#3 splash click---->");
        //开屏广告点击回调
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(105)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // The close type is logged as text via closeReason, but every close type sends the same
        // event 114.
        AdLogger.info("#3 splash close---->" + closeReason(closeType));
        //开屏广告关闭回调
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(114)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // One SDK show callback sends two events in order, 103 then 104.
        AdLogger.info("#3 splash present---->");
        //开屏广告展示后的回调
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(103)
                    .setConfig(config)
                    .build());
        }
        AdLogger.info("#3 splash expose---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(104)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // SDK error 23 is logged as a timeout and replaced by code 30002 with the timeout message
        // before event 102 is sent; other codes and messages pass through unchanged.
        int errorCode = error.getCode();
        String errorMessage = error.getMsg();
        //开屏广告加载失败时的回调
        if (errorCode == 23) {
            AdLogger.debug("#3 splash load timeout---->c "
                    + errorCode + "m " + errorMessage);
            errorCode = 30002;
            errorMessage = "请求超时!";
            AdLogger.info("#3 splash load timeout---->c "
                    + errorCode + "m " + errorMessage);
        } else {
            AdLogger.info("#3 splash load fail----> c "
                    + errorCode + "m " + errorMessage);
        }
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(102)
                    .setConfig(config)
                    .setError(errorCode, errorMessage)
                    .build());
        }
    }

    @Override
    public void onSplashLoadSuccess() {
        // Nothing is sent here; the loaded event 101 waits for onSplashRenderSuccess, where the
        // view exists.
        AdLogger.debug("#3 splash load success---->");
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // Handled the same way as a load failure, including the remap of 23 to 30002, and also
        // ends in event 102.
        int errorCode = error.getCode();
        String errorMessage = error.getMsg();
        //开屏广告渲染失败时的回调
        if (errorCode == 23) {
            AdLogger.debug("#3 splash render timeout---->c "
                    + errorCode + "m " + errorMessage);
            errorCode = 30002;
            errorMessage = "请求超时!";
            AdLogger.info("#3 splash render timeout---->c "
                    + errorCode + "m " + errorMessage);
        } else {
            AdLogger.info("#3 splash render fail----> c "
                    + errorCode + "m " + errorMessage);
        }
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(102)
                    .setConfig(config)
                    .setError(errorCode, errorMessage)
                    .build());
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // A null ad or a null view each sends event 102 with a default AdError and returns before
        // the listener is set, so no show, click or close callbacks follow.
        if (ad == null) {
            AdLogger.info("#3 splash error splash is null---->");
            if (callback != null) {
                callback.onEvent(new AdEvent.AdEventBuilder(102)
                        .setConfig(config)
                        .setAdError(new AdError())
                        .build());
            }
            return;
        }
        // 获取开屏广告View
        splashView = ad.getSplashView();
        if (splashView == null) {
            AdLogger.info("#3 splash error splash view is null---->");
            if (callback != null) {
                callback.onEvent(new AdEvent.AdEventBuilder(102)
                        .setConfig(config)
                        .setAdError(new AdError())
                        .build());
            }
            return;
        }
        AdLogger.info("#3 splash loaded---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(101)
                    .setConfig(config)
                    .build());
        }
        // The view is attached here only when adLoaded is already set; otherwise it waits for
        // showAd. Calling removeAllViews first keeps the container to a single child.
        if (adLoaded && container != null) {
            container.removeAllViews();
            container.addView(splashView);
        }
        // 设置开屏广告交互监听事件
        ad.setSplashAdListener(this);
    }

    /**
     * Bid prices are ignored by this loader, and getECPM likewise returns 0.
     */
    @Override
    public void setBidECPM(int ecpm) {

    }

    @Override
    public void setDownloadConfirmListener(AdCallback callback) {
        this.downloadConfirmListener = callback;
    }

    @Override
    public void showAd() {
        super.showAd();
        // Needs both a rendered splashView and a container; if either is missing, event 102 with a
        // default AdError is sent and nothing is added.
        if (splashView != null && container != null) {
            container.removeAllViews();
            container.addView(splashView);
        } else {
            AdLogger.info("#3 splash show ad error---->");
            if (callback != null) {
                callback.onEvent(new AdEvent.AdEventBuilder(102)
                        .setConfig(config)
                        .setAdError(new AdError())
                        .build());
            }
        }
    }

    /**
     * Download progress and status callbacks are ignored.
     */
    @Override
    public void onDownloadProgress(int i, int i1) {
    }

    @Override
    public void onDownloadStatus(int i, int i1, String s) {
    }

    @Override
    public void onApkInfoRequest(AdEventMessage adEventMessage) {
        // JSONObject.put declares JSONException, so the two puts sit in a try block whose
        // exception is ignored.
        JSONObject resultJson = new JSONObject();
        try {
            int ret = 1;
            String msg = "no download apk info";
            resultJson.put("ret", ret);
            resultJson.put("msg", msg);
        } catch (JSONException ignored) {
        }
    }
}
