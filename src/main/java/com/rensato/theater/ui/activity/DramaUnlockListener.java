/*
 * Answers the drama widget's unlock requests for the activity it was built with. unlockFlowStart
 * confirms right away for episodes EpisodeManager reports as unlocked. Otherwise it shows the
 * unlock mask with the range the next ad would open, and confirms only when the mask is tapped.
 * showCustomAd passes unlocked episodes through as shown and rewarded without an ad. For locked
 * episodes it loads the primary reward video with a CustomAdRewardCallback, which reports back
 * through the same SDK callback.
 */
package com.rensato.theater.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.rensato.com_res.R;

import episodemodel.Episode;

import java.util.Map;

import app.support.EpisodeManager;

import app.ads2.RewardVideoAd2;

public class DramaUnlockListener implements IDJXDramaUnlockListener {
    public final DramaDetailActivity activity;

    public DramaUnlockListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showCustomAd(@NonNull DJXDrama drama, @NonNull CustomAdCallback callback) {
        activity.log("Drama showCustomAd drama: " + drama.toString() + " callback: " + callback);
        // For an index already unlocked, exposure and a successful verification are reported
        // without playing an ad.
        if (EpisodeManager.getInstance().isEpisodeUnlocked(drama.index)) {
            callback.onShow(String.valueOf(RewardVideoAd2.getInstance().getEcpm()));
            callback.onRewardVerify(new DJXRewardAdResult(true, null));
        } else {
            // The ad is tied to the first locked episode, which can differ from drama.index.
            Episode episodeInfo = EpisodeManager.getInstance().getFirstLockedEpisode();
            RewardVideoAd2.getInstance().loadPrimaryRewardVideo(activity.getActivity(), new CustomAdRewardCallback(this, drama, episodeInfo, callback));
        }
    }

    @Override
    public void unlockFlowEnd(@NonNull DJXDrama drama, @Nullable UnlockErrorStatus errorStatus, @Nullable Map<String, Object> map) {
        activity.log("Drama unlockFlowEnd drama: " + drama.toString() + " unlockErrorStatus: " + errorStatus + " map: " + map);
    }

    @Override
    public void unlockFlowStart(@NonNull DJXDrama drama, @NonNull UnlockCallback callback, @Nullable Map<String, Object> map) {
        activity.log("Drama unlockFlowStart drama: " + drama.toString() + " callback: " + callback + " map: " + map);
        // Already unlocked: confirm at once, using the unlock count from the activity's shared
        // episode.
        if (EpisodeManager.getInstance().isEpisodeUnlocked(drama.index)) {
            // 当前剧集已解锁
            DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(drama.id,
                    activity.episode.unlockNumber, DJXDramaUnlockMethod.METHOD_AD, false, "", false
            );
            callback.onConfirm(info); // 继续播放
        } else {
            // After a reward the range dialog can still be showing; the mask is then kept hidden,
            // and otherwise shown.
            if (activity.unlockRangeDialog != null && activity.unlockRangeDialog.isShowing()) {
                activity.unlockMaskView.setVisibility(View.GONE);
            } else {
                activity.unlockMaskView.setVisibility(View.VISIBLE);
            }
            Episode episodeInfo = EpisodeManager.getInstance().getFirstLockedEpisode();
            activity.log("Drama unlockFlowStart episode: " + episodeInfo.toString());
            // The hint shows the range to be unlocked, e.g. first locked episode 10 with
            // unlockNumber 3 gives 10 to 12.
            activity.unlockHintView.setText(String.format(activity.getString(R.string.watch_ads_to_unlock_episodes),
                    episodeInfo.currentIndex, episodeInfo.currentIndex + episodeInfo.unlockNumber - 1));
            // Each call replaces the click listener, so a tap confirms with the latest drama and
            // episodeInfo, hiding the mask first.
            activity.unlockMaskView.setOnClickListener(v -> {
                activity.unlockMaskView.setVisibility(View.GONE);
                callback.onConfirm(new DJXDramaUnlockInfo(drama.id, episodeInfo.unlockNumber,
                        DJXDramaUnlockMethod.METHOD_AD, false, "", false));
            });
        }
    }
}
