/*
 * Gives empty bodies for every reward video listener callback, so a subclass overrides only the
 * events it needs. Super calls from those overrides do nothing.
 */
package com.lx.sdk.by2;

import com.baidu.mobads.sdk.api.RewardVideoAd;

public class RewardVideoAdListenerAdapter implements RewardVideoAd.RewardVideoAdListener {
    @Override
    public void onAdFailed(String reason) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose(float playScale) {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void playCompletion() {
    }

    @Override
    public void onAdSkip(float playScale) {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
    }

    @Override
    public void onAdLoaded() {
    }
}
