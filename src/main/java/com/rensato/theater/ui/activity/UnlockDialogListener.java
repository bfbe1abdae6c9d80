/*
 * Handles the unlock success dialog's two buttons: closing delivers the reward to the SDK callback
 * and jumps to the unlocked episode, while watching more loads the secondary reward ad with a
 * WatchMoreAdListener that settles the reward itself.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.rensato.com_base.base.BaseDialog;

import app.dialog.UnlockSuccessDialog;

import app.ads2.RewardVideoAd2;

public class UnlockDialogListener implements UnlockSuccessDialog.Listener {

    public final RewardAdListener rewardAdListener;

    public UnlockDialogListener(RewardAdListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
    }


    @Override
    public void onClose(BaseDialog dialog) {
        rewardAdListener.unlockClickListener.activity.unlockLayout.setVisibility(View.GONE);
        rewardAdListener.unlockClickListener.callback.onRewardArrived();
        if (rewardAdListener.unlockClickListener.activity.tubePage != null) {
            rewardAdListener.unlockClickListener.activity.tubePage.playSelectPage(rewardAdListener.unlockClickListener.episode.currentIndex);
        }
    }

    @Override
    public void onWatchAds(BaseDialog dialog) {
        RewardVideoAd2.getInstance().loadSecondaryRewardVideo(rewardAdListener.unlockClickListener.activity.getActivity(), new WatchMoreAdListener(this));
    }

}
