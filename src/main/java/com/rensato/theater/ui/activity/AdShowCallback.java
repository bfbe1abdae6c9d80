/*
 * Listens to the secondary rewarded video that the unlock success dialog starts. It reports the
 * outcome through the custom-ad callback held by the UnlockAdCallback reached as
 * dialogCallback.adCallback. Both a reward and a failure report a verified reward and move the
 * player to the episode being unlocked. Only a reward also sends the unlock trace, which then
 * reloads episode data. A click registers this listener with RewardVideoCallbacks and onClosed
 * clears it again.
 */
package com.rensato.theater.ui.activity;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.lx.sdk.ads.LXError;

import app.ads2.RewardVideoAd2;
import app.ads2.RewardVideoCallbacks;

public class AdShowCallback implements RewardVideoAd2.RewardVideoListener {
    /**
     * The UnlockAdCallback whose activity, drama, episode and custom-ad callback every handler
     * here reaches through.
     */
    private final UnlockDialogCallback dialogCallback;

    public AdShowCallback(UnlockDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onRewards() {
        dialogCallback.adCallback.callback.onRewardVerify(
                new DJXRewardAdResult(
                        true,
                        null
                )
        );

        if (dialogCallback.adCallback.activity.widget != null) {
            dialogCallback.adCallback.activity.widget.setCurrentDramaIndex(dialogCallback.adCallback.episode.currentIndex);
        }

        //  请求解锁接口
        dialogCallback.adCallback.activity.traceUnlock(
                String.valueOf(dialogCallback.adCallback.drama.id),
                dialogCallback.adCallback.episode.currentIndex,
                dialogCallback.adCallback.drama.total,
                dialogCallback.adCallback.drama.title,
                dialogCallback.adCallback.drama.status
        );
    }

    /**
     * Takes the same success path as onRewards, reporting a verified reward and moving the player,
     * but sends no unlock trace, so episode data is not reloaded from here.
     */
    @Override
    public void onFailed(LXError error) {
        dialogCallback.adCallback.callback.onRewardVerify(
                new DJXRewardAdResult(
                        true,
                        null
                )
        );

        if (dialogCallback.adCallback.activity.widget != null) {
            dialogCallback.adCallback.activity.widget.setCurrentDramaIndex(dialogCallback.adCallback.episode.currentIndex);
        }
    }

    @Override
    public void onADClicked() {
        RewardVideoCallbacks.attachListener(this);
    }

    @Override
    public void onClosed() {
        RewardVideoCallbacks.clearListener(this);
    }

    @Override
    public void onADExposed() {
        dialogCallback.adCallback.callback.onShow("" + RewardVideoAd2.getInstance().getEcpm());
    }
}
