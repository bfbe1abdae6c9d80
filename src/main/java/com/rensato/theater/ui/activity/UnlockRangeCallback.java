package com.rensato.theater.ui.activity;

import android.view.View;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.rensato.com_base.base.BaseDialog;

import dialog.UnlockRangeDialog;

import ad.RewardAdManager;

public class UnlockRangeCallback implements UnlockRangeDialog.UnlockRangeListener {
    public final CustomAdRewardCallback rewardCallback;

    public UnlockRangeCallback(CustomAdRewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onSkip(BaseDialog dialog) {
        rewardCallback.listener.activity.unlockMaskView.setVisibility(View.GONE);
        IDJXWidget dramaWidget = rewardCallback.listener.activity.dramaWidget;
        if (dramaWidget != null) {
            dramaWidget.setCurrentDramaIndex(rewardCallback.episode.currentIndex);
        }
        rewardCallback.callback.onRewardVerify(new DJXRewardAdResult(true, null));
    }

    @Override
    public void onWatchAd(BaseDialog dialog) {
        RewardAdManager.getInstance().showNextRewardAd(rewardCallback.listener.activity.getActivity(), new RewardAdCallback(this));
    }
}
