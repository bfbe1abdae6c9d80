/*
 * Turns the SDK's reward video playback callbacks into AdEvent codes for the owning
 * RewardVideoAd3: dismiss sends 106, play error 102, play end and skip-to-end both 206, click 105,
 * play start 103 then 104, and reward verification 107. The callback is read from rewardAd at the
 * moment each event fires, so one set or cleared after showing still applies. When it is null, the
 * event becomes a log line only. Extra-reward and reward-step notifications are logged and not
 * forwarded.
 */
package com.lx.sdk.ads;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoAd3 rewardAd;

    public RewardVideoInteractionListener(RewardVideoAd3 ad) {
        rewardAd = ad;
    }

    @Override
    public void onPageDismiss() {
        AdLogger.log("#5 reward video close---->");
        AdEvent msgData = new AdEvent.AdEventBuilder(106)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogger.log("#5 reward video error---->");
        // The SDK's code and extra are not passed on; every playback failure arrives as the fixed
        // error 50003.
        AdEvent eventMessage = new AdEvent.AdEventBuilder(102)
                .setError(50003, "视频素材播放错误!")
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(eventMessage);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        AdLogger.log("#5 reward video complete---->");
        // Natural completion and skip-to-end below send the same 206 code, so the receiver cannot
        // tell them apart.
        AdEvent msgData = new AdEvent.AdEventBuilder(206)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onVideoSkipToEnd(long l) {
        AdLogger.log("#5 reward video skip to end---->");
        AdEvent msgData = new AdEvent.AdEventBuilder(206)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("#5 reward video click---->");
        AdEvent msgData = new AdEvent.AdEventBuilder(105)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.log("#5 reward video show---->");
        // One SDK start callback produces two events in fixed order: 103 first, then 104.
        AdEvent eventMessage1 = new AdEvent.AdEventBuilder(103)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(eventMessage1);
        }

        AdLogger.log("#5 reward video expose---->");
        AdEvent eventMessage2 = new AdEvent.AdEventBuilder(104)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(eventMessage2);
        }
    }

    @Override
    public void onRewardVerify() {
        AdLogger.log("#5 reward video reward---->");
        AdEvent msgData = new AdEvent.AdEventBuilder(107)
                .setConfig(rewardAd.config)
                .build();
        if (rewardAd.callback != null) {
            rewardAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onExtraRewardVerify(int i) {
        AdLogger.log("#5 reward video extra reward type---->" + i);
    }

    @Override
    public void onRewardStepVerify(int i, int i1) {
        // Both arguments go through getTaskTypeName, so any value outside 0 to 2 is logged as an
        // empty label.
        AdLogger.log("#5 reward video reward step---->current task type："
                + rewardAd.getTaskTypeName(i)
                + "，current completed task status："
                + rewardAd.getTaskTypeName(i1));
    }
}
