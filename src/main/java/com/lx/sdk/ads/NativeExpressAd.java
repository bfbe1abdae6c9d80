/*
 * Loads template feed ads through TTAdNative: requestAd builds an AdSlot from the AdConfig and
 * hands the result to an ExpressAdLoadListener bound to this loader.
 */
package com.lx.sdk.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 穿山甲信息流模板广告加载器
 */
public class NativeExpressAd extends BaseFeedLoader {
    public TTAdNative adNative;

    /**
     * 信息流模板广告构造函数
     *
     * @param activity 上下文对象
     * @param config   广告配置对象
     * @param callback 广告回调对象
     */
    public NativeExpressAd(Activity activity, AdConfig config, AdCallback callback) {
        super(activity, config, callback);
    }

    @Override
    public void requestAd() {
        super.requestAd();
        AdLogger.debug("#3 native express 加载-->"
                + " aid===>" + config.appId
                + " place id===>" + config.placementId);
        int width = ScreenUtils.getScreenWidthDp(activity); // 模板广告的宽度由广告提供方指定。开发者需要在 AdSlot 里面传入期望的宽度值，SDK 内部会按照开发者传入的宽度去请求匹配的广告。
        // 创建广告
        adNative = AdSdkManager.getAdManager().createAdNative(activity);
        // The width is the screen width in dp and the height 0; setAdCount passes config.adCount
        // through unchanged.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(config.placementId)
                // 个性化模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setAdCount(config.adCount)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, 0) // 高为0,宽为ExpressView 实际宽度
                .build();
        adNative.loadNativeExpressAd(slot, new ExpressAdLoadListener(this));
    }

    @Override
    public void destroy() {
        // Only delegates to BaseFeedLoader.destroy; adNative is left as set.
        super.destroy();
    }
}
