/*
 * Receives the asynchronous result of RewardVideoAd3.loadAD and hands it back to that ad. On
 * success it stores the first ad, marks the wrapper loaded as showAD requires, and sends 101 then
 * 201. On an SDK error or an empty result it sends 102.
 */
package com.lx.sdk.ads;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

    public final RewardVideoAd3 rewardAd;

    public RewardVideoLoadListener(RewardVideoAd3 ad) {
        rewardAd = ad;
    }

    @Override
    public void onError(int code, String msg) {
        AdLogger.log("#5 reward video error---->" + msg);
        // The SDK's own error code and message are forwarded unchanged.
        if (rewardAd.callback != null) {
            AdEvent msgData = new AdEvent.AdEventBuilder(102)
                    .setError(code, msg)
                    .setConfig(rewardAd.config)
                    .build();
            rewardAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        if (list != null && list.size() > 0) {
            // Only the first ad is kept; any further entries in the list are ignored.
            rewardAd.ksAd = list.get(0);
            // ksAd and loaded are both set before the events, so a callback that calls showAD in
            // response finds the ad ready.
            rewardAd.loaded = true;

            AdLogger.log("#5 reward video loaded---->");
            AdEvent adEvent = new AdEvent.AdEventBuilder(101)
                    .setConfig(rewardAd.config)
                    .build();
            if (rewardAd.callback != null) {
                rewardAd.callback.onEvent(adEvent);
            }

            AdEvent eventMessage = new AdEvent.AdEventBuilder(201)
                    .setConfig(rewardAd.config)
                    .build();
            if (rewardAd.callback != null) {
                rewardAd.callback.onEvent(eventMessage);
            }
        } else {
            // A null or empty list is reported as error 40013, separately from onError.
            AdLogger.log("#5 reward video error---->");
            if (rewardAd.callback != null) {
                AdEvent msgData = new AdEvent.AdEventBuilder(102)
                        .setError(40013, "广告返回为空！")
                        .setConfig(rewardAd.config)
                        .build();
                rewardAd.callback.onEvent(msgData);
            }
        }
    }
}
