/*
 * Listener for the second reward video, started from the unlock range dialog. It reaches the
 * activity, episode, drama and SDK callback through UnlockRangeCallback and its
 * CustomAdRewardCallback. On reward it moves the widget to the first episode of the original
 * unlock, traces the unlock and reports a verified reward. On failure it moves the widget the same
 * way and also reports a verified reward.
 */
package com.rensato.theater.ui.activity;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.lx.sdk.ads.LXError;

import app.ads2.RewardVideoAd2;

public class RewardAdCallback implements RewardVideoAd2.RewardVideoListener {
    public final UnlockRangeCallback rangeListener;

    public RewardAdCallback(UnlockRangeCallback rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    public void onRewards() {
        // Uses the episode captured when the first ad started, so the widget lands on its
        // currentIndex.
        IDJXWidget dramaWidget = rangeListener.rewardCallback.listener.activity.dramaWidget;
        if (dramaWidget != null) {
            dramaWidget.setCurrentDramaIndex(rangeListener.rewardCallback.episode.currentIndex);
        }
        String data = String.valueOf(rangeListener.rewardCallback.drama.id);
        // Tracing reloads the activity's episode data whatever the server answers.
        DramaDetailActivity.onEpisodeUnlocked(rangeListener.rewardCallback.listener.activity,
                data, rangeListener.rewardCallback.episode.currentIndex,
                rangeListener.rewardCallback.drama.total,
                rangeListener.rewardCallback.drama.title,
                rangeListener.rewardCallback.drama.status);
        rangeListener.rewardCallback.callback.onRewardVerify(new DJXRewardAdResult(true, null));
    }

    @Override
    public void onFailed(LXError error) {
        IDJXWidget dramaWidget = rangeListener.rewardCallback.listener.activity.dramaWidget;
        if (dramaWidget != null) {
            dramaWidget.setCurrentDramaIndex(rangeListener.rewardCallback.episode.currentIndex);
        }
        rangeListener.rewardCallback.callback.onRewardVerify(new DJXRewardAdResult(true, null));
    }

    @Override
    public void onADClicked() {
        RewardVideoAd2.RewardVideoListener.super.onADClicked();
    }

    @Override
    public void onClosed() {
        RewardVideoAd2.RewardVideoListener.super.onClosed();
    }

    @Override
    public void onADExposed() {
        // Reports exposure with the current eCPM, as the first ad's callback does.
        rangeListener.rewardCallback.callback.onShow(String.valueOf(RewardVideoAd2.getInstance().getEcpm())); // 调用该方法，上报广告展示
    }
}
