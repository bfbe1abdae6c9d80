/*
 * Reacts to the unlock success dialog opened after a primary ad reward. Watching more ads loads
 * the secondary rewarded video with an AdShowCallback, which reports that outcome. Closing the
 * dialog hides the unlock prompt, reports the reward as verified and moves the player to the
 * unlocked episode.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.rensato.com_base.base.BaseDialog;

import app.ads2.RewardVideoAd2;
import app.dialog.UnlockSuccessDialog;

public class UnlockDialogCallback implements UnlockSuccessDialog.Listener {
    final UnlockAdCallback adCallback;

    public UnlockDialogCallback(UnlockAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void onWatchAds(BaseDialog dialog) {
        RewardVideoAd2.getInstance().loadSecondaryRewardVideo(
                adCallback.activity.getActivity(),
                new AdShowCallback(this)
        );
    }

    @Override
    public void onClose(BaseDialog dialog) {
        adCallback.activity.unlockLayout.setVisibility(View.GONE);
        adCallback.callback.onRewardVerify(new DJXRewardAdResult(true, null));

        if (adCallback.activity.widget != null) {
            adCallback.activity.widget.setCurrentDramaIndex(adCallback.episode.currentIndex);
        }
    }
}
