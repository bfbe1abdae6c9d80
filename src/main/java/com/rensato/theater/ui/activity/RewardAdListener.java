/*
 * Receives the primary reward ad's events for one unlock click. onRewards records the reward,
 * reports the unlock and opens the success dialog on the activity; onClosed then hides the strip,
 * settles the SDK reward callback and jumps to the unlocked episode.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.lx.sdk.ads.LXError;

import app.dialog.UnlockSuccessDialog;

import app.ads2.RewardVideoAd2;

public class RewardAdListener implements RewardVideoAd2.RewardVideoListener {
    public final UnlockClickListener unlockClickListener;
    /**
     * Set only by onRewards, so onClosed can tell a watched-through ad from one closed early.
     */
    private boolean rewarded;

    public RewardAdListener(UnlockClickListener unlockClickListener) {
        this.unlockClickListener = unlockClickListener;
    }

    @Override
    public void onADExposed() {

    }

    @Override
    public void onClosed() {
        unlockClickListener.activity.unlockLayout.setVisibility(View.GONE);
        // The reward is passed on only when this ad rewarded and its success dialog is no longer
        // showing. While it is open, the dialog's own close handler delivers the reward instead.
        if (rewarded && unlockClickListener.activity.unlockDialog != null &&
                !unlockClickListener.activity.unlockDialog.isShowing()) {
            unlockClickListener.callback.onRewardArrived();
        } else if (!rewarded) {
            // An ad closed before its reward reports failure to the SDK callback.
            unlockClickListener.callback.onRewardFail(2);
        }
        // The jump happens whether or not the success dialog is still open.
        if (rewarded && unlockClickListener.activity.tubePage != null) {
            unlockClickListener.activity.tubePage.playSelectPage(unlockClickListener.episode.currentIndex);
        }
    }

    @Override
    public void onFailed(LXError error) {
        // A failed ad hides the strip and reports failure, with no jump.
        unlockClickListener.activity.unlockLayout.setVisibility(View.GONE);
        unlockClickListener.callback.onRewardFail(2);
    }

    @Override
    public void onRewards() {
        rewarded = true;
        unlockClickListener.activity.reportUnlock(String.valueOf(unlockClickListener.item.tubeData.getTubeId()),
                unlockClickListener.episode.currentIndex, unlockClickListener.item.tubeData.getTotalEpisodeCount(),
                unlockClickListener.item.tubeData.getTubeName(), !unlockClickListener.item.tubeData.isFinished() ? 1 : 0);
        // With first locked episode 6 and unlockNumber 3, the dialog reports 6 to 8 unlocked and
        // offers 9 to 11 for the next ad.
        unlockClickListener.activity.unlockDialog = new UnlockSuccessDialog.Builder(unlockClickListener.activity.getActivity());
        unlockClickListener.activity.unlockDialog.setUnlockedText(unlockClickListener.episode.currentIndex,
                unlockClickListener.episode.currentIndex + unlockClickListener.episode.unlockNumber - 1);
        unlockClickListener.activity.unlockDialog.setWatchAdsText(unlockClickListener.episode.currentIndex + unlockClickListener.episode.unlockNumber,
                unlockClickListener.episode.currentIndex + unlockClickListener.episode.unlockNumber + unlockClickListener.episode.unlockNumber - 1);
        // 激励广告弹框
        unlockClickListener.activity.unlockDialog.setListener(new UnlockDialogListener(this));
        unlockClickListener.activity.unlockDialog.show();
    }
}
