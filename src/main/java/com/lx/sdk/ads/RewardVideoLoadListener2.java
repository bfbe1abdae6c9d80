/*
 * Receives TTAdNative reward-video load results for one RewardVideoAd and writes them back into
 * it. A failure or a null ad becomes event 102. A loaded ad is stored with adLoaded set and
 * interaction listeners attached, then event 101 is sent; caching sends 201. Each method calls the
 * RewardVideoListenerBase version first.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励视频广告加载监听
 */
public class RewardVideoLoadListener2 extends RewardVideoListenerBase {
    public final RewardVideoAd rewardAd;

    public RewardVideoLoadListener2(RewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        AdLogger.info("#3 reward video error----> c: " + code + " m: " + message);
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(new AdEvent.AdEventBuilder(102)
                    .setConfig(rewardAd.config)
                    .setError(code, message)
                    .build());
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        super.onRewardVideoAdLoad(ad);
        // A null ad is reported as event 102 with code 40013 and leaves adLoaded and rewardVideoAd
        // unchanged.
        if (ad == null) {
            AdLogger.info("#3 reward video error---->");
            if (rewardAd.callback != null) {
                rewardAd.callback.onEvent(new AdEvent.AdEventBuilder(102)
                        .setConfig(rewardAd.config)
                        .setError(40013, "广告返回为空！")
                        .build());
            }
            return;
        }
        // State is set before event 101 is sent, so a callback that reacts by calling showAD finds
        // the ad ready for showVideo.
        rewardAd.adLoaded = true;
        rewardAd.rewardVideoAd = ad;
        // 添加事件监听者
        rewardAd.rewardVideoAd.setRewardAdInteractionListener(rewardAd);
        Class<?> clazz = rewardAd.rewardVideoAd.getClass();
        // The play-again listener is set through a reflective call by method name, with the same
        // RewardVideoAd as listener.
        ReflectUtils.invokeMethodWithArgsSafely(clazz, rewardAd.rewardVideoAd,
                "setRewardPlayAgainInteractionListener",
                new Class[]{TTRewardVideoAd.RewardAdInteractionListener.class},
                rewardAd);

        AdLogger.info("#3 reward video loaded---->" + ad.getRewardVideoAdType());
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(new AdEvent.AdEventBuilder(101)
                    .setConfig(rewardAd.config)
                    .build());
        }
    }

    /**
     * The deprecated no-argument form only logs; event 201 comes from the overload that receives
     * the ad.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onRewardVideoCached() {
        super.onRewardVideoCached();
        AdLogger.debug("#3 reward video cache---->deprecated");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        super.onRewardVideoCached(ad);
        AdLogger.info("#3 reward video cache---->" + ad);
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(new AdEvent.AdEventBuilder(201)
                    .setConfig(rewardAd.config)
                    .build());
        }
    }
}
