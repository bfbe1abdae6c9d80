/*
 * Handles the secondary reward ad offered by the success dialog. The primary ad's reward was
 * already earned, so both a reward and a failure deliver it to the SDK callback and jump to the
 * unlocked episode; a reward also reports the unlock again, which reloads episode info on the
 * activity.
 */
package com.rensato.theater.ui.activity;

import com.lx.sdk.ads.LXError;

import app.ads2.RewardVideoAd2;

public class WatchMoreAdListener implements RewardVideoAd2.RewardVideoListener {
    public final UnlockDialogListener unlockDialogListener;

    public WatchMoreAdListener(UnlockDialogListener unlockDialogListener) {
        this.unlockDialogListener = unlockDialogListener;
    }

    @Override
    public void onADExposed() {
    }

    @Override
    public void onFailed(LXError error) {
        // The first ad's reward was earned already: it is delivered and playback resumes.
        unlockDialogListener.rewardAdListener.unlockClickListener.callback.onRewardArrived();
        if (unlockDialogListener.rewardAdListener.unlockClickListener.activity.tubePage != null) {
            unlockDialogListener.rewardAdListener.unlockClickListener.activity.tubePage.playSelectPage(unlockDialogListener.rewardAdListener.unlockClickListener.episode.currentIndex);
        }
    }

    /**
     * Delivery and the jump come first; reportUnlock then posts with the same episode index as the
     * primary ad and reloads episode info when the post returns.
     */
    @Override
    public void onRewards() {
        unlockDialogListener.rewardAdListener.unlockClickListener.callback.onRewardArrived();
        if (unlockDialogListener.rewardAdListener.unlockClickListener.activity.tubePage != null) {
            unlockDialogListener.rewardAdListener.unlockClickListener.activity.tubePage.playSelectPage(unlockDialogListener.rewardAdListener.unlockClickListener.episode.currentIndex);
        }
        unlockDialogListener.rewardAdListener.unlockClickListener.activity.reportUnlock(String.valueOf(unlockDialogListener.rewardAdListener.unlockClickListener.item.tubeData.getTubeId()), unlockDialogListener.rewardAdListener.unlockClickListener.episode.currentIndex,
                unlockDialogListener.rewardAdListener.unlockClickListener.item.tubeData.getTotalEpisodeCount(), unlockDialogListener.rewardAdListener.unlockClickListener.item.tubeData.getTubeName(),
                !unlockDialogListener.rewardAdListener.unlockClickListener.item.tubeData.isFinished() ? 1 : 0);
    }
}
