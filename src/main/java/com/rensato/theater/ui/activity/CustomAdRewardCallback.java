/*
 * Reward-video listener for one custom-ad unlock in the drama widget. It reports ad exposure with
 * the current eCPM to the SDK's CustomAdCallback. When the reward is granted, it traces the unlock
 * through the activity and opens a dialog showing the unlocked range and the next range offered
 * for another ad. A failed or closed ad hides the unlock mask, moves the widget to the right
 * episode and reports the verification result. The rewarded flag, set in onRewards and read in
 * onClosed, carries state between callbacks; while the range dialog is open, UnlockRangeCallback
 * reports the verdict instead.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.lx.sdk.ads.LXError;

import app.dialog.UnlockSuccessDialog;

import episodemodel.Episode;

import app.ads2.RewardVideoAd2;

public class CustomAdRewardCallback implements RewardVideoAd2.RewardVideoListener {
    public final DramaUnlockListener listener;
    public final DJXDrama drama;
    public final Episode episode;
    public final IDJXDramaUnlockListener.CustomAdCallback callback;
    /**
     * Set when the ad grants its reward; onClosed reads it to choose both the episode to jump to
     * and the result reported to the SDK.
     */
    private boolean rewarded;

    public CustomAdRewardCallback(DramaUnlockListener listener, DJXDrama drama, Episode episode, IDJXDramaUnlockListener.CustomAdCallback callback) {
        this.listener = listener;
        this.drama = drama;
        this.episode = episode;
        this.callback = callback;
    }

    @Override
    public void onADExposed() {
        callback.onShow(String.valueOf(RewardVideoAd2.getInstance().getEcpm())); // 调用该方法，上报广告展示
    }

    @Override
    public void onRewards() {
        rewarded = true;
        // Tracing the unlock also reloads the episode data in the activity, whether the server
        // call succeeds or fails.
        DramaDetailActivity.onEpisodeUnlocked(listener.activity, String.valueOf(drama.id), episode.currentIndex,
                drama.total, drama.title, drama.status);
        // 弹出解锁范围对话框
        listener.activity.unlockRangeDialog = new UnlockSuccessDialog.Builder(listener.activity.getActivity());
        int currentIndex = episode.currentIndex;
        int unlockNumber = episode.unlockNumber;
        // The unlocked range runs from currentIndex to currentIndex + unlockNumber - 1, e.g.
        // currentIndex 7 and unlockNumber 3 give episodes 7 to 9.
        listener.activity.unlockRangeDialog.setUnlockedText(currentIndex, unlockNumber + currentIndex - 1);
        // The next block offered for another ad starts right after, e.g. 10 to 12 for the numbers
        // above.
        listener.activity.unlockRangeDialog.setWatchAdsText(currentIndex + unlockNumber, currentIndex + unlockNumber + unlockNumber - 1);
        // The range callback keeps this object so it can later reach the activity, the episode,
        // the drama and the SDK callback.
        listener.activity.unlockRangeDialog.setListener(new UnlockRangeCallback(this));
        listener.activity.unlockRangeDialog.show();
    }

    @Override
    public void onFailed(LXError error) {
        // On failure the widget returns to the episode the screen was opened with, and a failed
        // verification is reported.
        listener.activity.unlockMaskView.setVisibility(View.GONE);
        IDJXWidget dramaWidget = listener.activity.dramaWidget;
        if (dramaWidget != null) {
            dramaWidget.setCurrentDramaIndex(listener.activity.episodeIndex);
        }
        callback.onRewardVerify(new DJXRewardAdResult(false, null));
    }

    @Override
    public void onADClicked() {
        RewardVideoAd2.RewardVideoListener.super.onADClicked();
    }

    @Override
    public void onClosed() {
        listener.activity.unlockMaskView.setVisibility(View.GONE);
        IDJXWidget dramaWidget = listener.activity.dramaWidget;
        if (dramaWidget != null) {
            // After a reward, jump to the first episode of the unlocked range; otherwise go back
            // to the stored episodeIndex.
            dramaWidget.setCurrentDramaIndex(rewarded ? episode.currentIndex : listener.activity.episodeIndex);
        }
        UnlockSuccessDialog.Builder rangeDialog = listener.activity.unlockRangeDialog;
        // With a reward and the range dialog already dismissed, success is reported here; while
        // the dialog is still showing, its listener reports it instead.
        if (rewarded && rangeDialog != null && !rangeDialog.isShowing()) {
            callback.onRewardVerify(new DJXRewardAdResult(true, null));
        } else if (!rewarded) {
            // Without a reward, a failed verification is reported.
            callback.onRewardVerify(new DJXRewardAdResult(false, null));
        }
    }
}
