/*
 * Loads and shows one rewarded video through TTAdNative and turns the SDK's playback callbacks
 * into AdEvent codes for the AdCallback. Load results go to a RewardVideoLoadListener2 behind a
 * dynamic proxy; that listener stores the loaded TTRewardVideoAd here, sets adLoaded and registers
 * this object as the interaction listener. showAD only posts message 104 to a main-looper
 * MainHandler, which then calls showVideo. Each loaded ad is shown once and dropped, so every show
 * needs a new loadAD.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

/**
 * 穿山甲激励视频广告
 */
public class RewardVideoAd extends AdBase implements TTRewardVideoAd.RewardAdInteractionListener {
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * 穿山甲广告事件监听者
     */
    public TTAdNative.RewardVideoAdListener loadListener;
    /**
     * 广告加载完成后跳转到主线程展示广告
     */
    public MainHandler handler;

    /**
     * The load listener is a java.lang.reflect.Proxy implementing RewardVideoAdListener, whose
     * calls go through InteractionInvocationHandler to a RewardVideoLoadListener2 tied to this ad.
     */
    public RewardVideoAd(Activity activity, AdConfig config) {
        super(activity, config);
        // 获取代理
        loadListener = (TTAdNative.RewardVideoAdListener) Proxy.newProxyInstance(TTAdNative.RewardVideoAdListener.class.getClassLoader(),
                new Class[]{TTAdNative.RewardVideoAdListener.class},
                new InteractionInvocationHandler(new RewardVideoLoadListener2(this)));
        handler = new MainHandler(this);
    }

    @Override
    public void initAd() {
        super.initAd();
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void loadAD() {
        super.loadAD();
        AdLogger.debug("#3 reward video----"
                + "aid >>>" + config.appId
                + " pid >>>" + config.placementId);
        // adNative is created lazily on the first load and reused by later loads.
        if (adNative == null) {
            adNative = AdSdkManager.getAdManager().createAdNative(activity);
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(config.placementId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD) // 推荐使用, 用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(slot, loadListener);
    }

    @Override
    public void showAD() {
        super.showAD();
        // Showing is posted to the main looper as message 104 rather than called directly, so
        // showAD may be called from any thread.
        if (handler != null) {
            handler.sendEmptyMessage(104);
        }
    }

    /**
     * 展示广告
     */
    public final void showVideo() {
        // Both rewardVideoAd and adLoaded must be set, as RewardVideoLoadListener2 does on a
        // successful load. Otherwise only a log line is written and no event is sent.
        if (rewardVideoAd != null && activity != null) {
            if (adLoaded) {
                rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
                // Cleared after showing so the same ad is not shown twice; a later showVideo logs
                // the load-first message until loadAD succeeds again.
                rewardVideoAd = null;
            } else {
                AdLogger.info("#3 reward video error----> please call load first!");
            }
        } else {
            AdLogger.info("#3 reward video error----> please call load first!");
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (handler != null) {
            // Removing pending 104 messages keeps a show posted before destroy from running
            // afterwards.
            handler.removeMessages(104);
        }
    }

    @Override
    public void onAdShow() {
        // One SDK show callback produces two events in order, 103 then 104.
        AdLogger.info("#3 reward video show---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(103)
                    .setConfig(config)
                    .build());
        }
        AdLogger.info("#3 reward video expose---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(104)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.info("#3 reward video click---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(105)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onAdClose() {
        AdLogger.info("#3 reward video close---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(106)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onVideoComplete() {
        AdLogger.info("#3 reward video complete---->");
        if (callback != null) {
            callback.onEvent(new AdEvent.AdEventBuilder(206)
                    .setConfig(config)
                    .build());
        }
    }

    @Override
    public void onVideoError() {
        AdLogger.info("#3 reward video error---->");
        if (callback != null) {
            // Playback errors are reported as event 102 with the fixed code 50003.
            callback.onEvent(new AdEvent.AdEventBuilder(102)
                    .setConfig(config)
                    .setError(50003, "视频素材播放错误!")
                    .build());
        }
    }

    /**
     * Only logs; the reward event 107 comes from onRewardArrived.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
        if (rewardVerify) {
            AdLogger.debug("#3 reward video reward---->deprecated");
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        //视频播放完成后，奖励一次有效回调
        if (isRewardValid) {
            AdLogger.info("#3 reward video reward valid---->");
            if (callback != null) {
                callback.onEvent(new AdEvent.AdEventBuilder(107)
                        .setConfig(config)
                        .build());
            }
        } else {
            AdLogger.info("#3 reward video reward invalid---->");
            // On an invalid reward the error code and message are read from extraInfo under these
            // two keys. Bundle.getInt gives 0 and getString null when a key is absent.
            int errorCode = extraInfo.getInt("reward_extra_key_error_code");
            String errorMessage = extraInfo.getString("reward_extra_key_error_msg");
            if (callback != null) {
                callback.onEvent(new AdEvent.AdEventBuilder(102)
                        .setConfig(config)
                        .setError(errorCode, errorMessage)
                        .build());
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.info("#3 reward video skip---->");
    }

    /**
     * 手动管理内存泄露，保证广告资源释放
     */
    public static class MainHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep the RewardVideoAd reachable; once it is
         * collected, handleMessage returns without showing.
         */
        public WeakReference<RewardVideoAd> ownerRef;

        public MainHandler(RewardVideoAd owner) {
            // Bound to the main looper, so handleMessage, and therefore showVideo, runs on the
            // main thread whatever thread posted the message.
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ownerRef == null) {
                return;
            }
            RewardVideoAd owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            //处理handler
            if (msg.what == 104) {
                showVideoFromHandler(owner);
            }
        }
    }

    /**
     * Static entry used by MainHandler to call showVideo on the owner it resolved from the weak
     * reference.
     */
    public static void showVideoFromHandler(RewardVideoAd owner) {
        owner.showVideo();
    }
}
