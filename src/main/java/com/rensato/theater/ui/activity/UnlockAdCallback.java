/*
 * Handles the primary rewarded video shown for a locked episode and reports its outcome to the
 * widget's custom-ad callback. A reward is only recorded at first: it sends the unlock trace and
 * opens the unlock success dialog, stored on the activity with an UnlockDialogCallback as its
 * listener. The verified result is sent later, on close, by the dialog or by the secondary ad. A
 * failure, or a close with no reward, reports an unverified result and returns the player to the
 * activity's start index.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.lx.sdk.ads.LXError;

import app.ads2.RewardVideoAd2;
import app.ads2.RewardVideoCallbacks;
import app.dialog.UnlockSuccessDialog;

import episodemodel.Episode;

public class UnlockAdCallback implements RewardVideoAd2.RewardVideoListener {
    final JPlayDetailActivity activity;
    final DJXDrama drama;
    final Episode episode;
    final IDJXDramaUnlockListener.CustomAdCallback callback;
    /**
     * Set by onRewards and read in onClosed to choose between the success and failure paths.
     */
    private boolean rewarded;

    public UnlockAdCallback(
            JPlayDetailActivity activity,
            DJXDrama drama,
            Episode episode,
            IDJXDramaUnlockListener.CustomAdCallback callback
    ) {
        this.activity = activity;
        this.drama = drama;
        this.episode = episode;
        this.callback = callback;
    }

    @Override
    public void onADExposed() {
        callback.onShow("" + RewardVideoAd2.getInstance().getEcpm());
    }

    @Override
    public void onRewards() {
        rewarded = true;
        activity.traceUnlock(
                String.valueOf(drama.id),
                episode.currentIndex,
                drama.total,
                drama.title,
                drama.status
        );

        activity.unlockDialog = new UnlockSuccessDialog.Builder(activity.getActivity());
        // The unlocked range is currentIndex to currentIndex+unlockNumber-1, and the next offered
        // range follows it. For example, 7 and 3 give 7 to 9, then 10 to 12.
        activity.unlockDialog.setUnlockedText(
                episode.currentIndex,
                episode.currentIndex + episode.unlockNumber - 1
        );

        activity.unlockDialog.setWatchAdsText(
                episode.currentIndex + episode.unlockNumber,
                episode.currentIndex + episode.unlockNumber + episode.unlockNumber - 1
        );

        activity.unlockDialog.setListener(new UnlockDialogCallback(this));
        activity.unlockDialog.show();
    }

    @Override
    public void onADClicked() {
        RewardVideoCallbacks.attachListener(this);
    }

    @Override
    public void onFailed(LXError error) {
        activity.unlockLayout.setVisibility(View.GONE);
        DJXRewardAdResult result = new DJXRewardAdResult(false, null);
        callback.onRewardVerify(result);

        if (activity.widget != null) {
            activity.widget.setCurrentDramaIndex(activity.index);
        }
    }

    @Override
    public void onClosed() {
        activity.unlockLayout.setVisibility(View.GONE);
        // A rewarded close while the success dialog is still showing reports nothing here; the
        // dialog's close or the secondary ad reports instead.
        if (rewarded && activity.unlockDialog != null && !activity.unlockDialog.isShowing()) {
            callback.onRewardVerify(new DJXRewardAdResult(true, null));
        } else if (!rewarded) {
            callback.onRewardVerify(new DJXRewardAdResult(false, null));
        }

        if (activity.widget != null) {
            activity.widget.setCurrentDramaIndex(rewarded ? episode.currentIndex : activity.index);
        }
    }
}
