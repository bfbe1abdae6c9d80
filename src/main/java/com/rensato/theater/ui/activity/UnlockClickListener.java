/*
 * Click handler for the unlock strip that holds the activity, content item, first locked episode
 * and SDK reward callback as they were when showAdIfNeeded bound it; the ad listeners reach all of
 * these through its public fields.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;

import app.ads2.RewardVideoAd2;

import episodemodel.Episode;

public class UnlockClickListener implements View.OnClickListener {
    public final KPlayDetailActivity activity;
    public final KsContentPage.ContentItem item;
    public final Episode episode;
    public final KsTubePage.RewardCallback callback;

    public UnlockClickListener(KPlayDetailActivity activity,
                               KsContentPage.ContentItem contentChannelData,
                               Episode lockedIndex,
                               KsTubePage.RewardCallback rewardCallback) {
        this.activity = activity;
        item = contentChannelData;
        episode = lockedIndex;
        callback = rewardCallback;
    }

    @Override
    public void onClick(View v) {
        activity.unlockLayout.setVisibility(View.GONE);
        // A new RewardAdListener per click keeps each click's reward flag separate.
        RewardVideoAd2.getInstance().loadPrimaryRewardVideo(activity.getActivity(), new RewardAdListener(this));
    }
}
