/*
 * Handles the two choices in the unlock range dialog. Closing it hides the mask, moves the widget
 * to the unlocked episode and reports a verified reward, which CustomAdRewardCallback.onClosed
 * leaves to this class while the dialog is showing. Choosing to watch more loads the secondary
 * reward video, whose RewardAdCallback reports the result.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.rensato.com_base.base.BaseDialog;

import app.dialog.UnlockSuccessDialog;

import app.ads2.RewardVideoAd2;

public class UnlockRangeCallback implements UnlockSuccessDialog.Listener {
    public final CustomAdRewardCallback rewardCallback;

    public UnlockRangeCallback(CustomAdRewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onClose(BaseDialog dialog) {
        rewardCallback.listener.activity.unlockMaskView.setVisibility(View.GONE);
        IDJXWidget dramaWidget = rewardCallback.listener.activity.dramaWidget;
        if (dramaWidget != null) {
            dramaWidget.setCurrentDramaIndex(rewardCallback.episode.currentIndex);
        }
        rewardCallback.callback.onRewardVerify(new DJXRewardAdResult(true, null));
    }

    @Override
    public void onWatchAds(BaseDialog dialog) {
        RewardVideoAd2.getInstance().loadSecondaryRewardVideo(rewardCallback.listener.activity.getActivity(), new RewardAdCallback(this));
    }
}
