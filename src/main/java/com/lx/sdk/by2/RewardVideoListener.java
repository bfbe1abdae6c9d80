/*
 * Turns reward video SDK callbacks into AdEvent codes for the owning ad's callback, and every send
 * first checks that callback for null. It shares the loaded and rewardVerified flags with
 * RewardVideoAdImpl, so load event 101 and reward event 107 can also be sent from later callbacks
 * when the usual callback did not come first. Close and failure end the tracking report that
 * loadAD started.
 */
package com.lx.sdk.by2;

public class RewardVideoListener extends RewardVideoAdListenerAdapter {
    public final RewardVideoAdImpl ad;

    public RewardVideoListener(RewardVideoAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
        AdLogger.logDebug("#2 reward video click---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(105).withSettings(this.ad.settings).build());
        }
    }

    @Override
    public void onAdClose(float v) {
        super.onAdClose(v);
        ReportManager.getInstance().reportEnd(this.ad.settings.tracking, this.ad.settings.placementId);
        // A close below full play scale, with no reward verification yet, still sends 107 before
        // close event 106. For example, closing at 0.4 unverified sends 107 then 106, while
        // closing at 1.0 sends only 106.
        if (v < 1.0f && !this.ad.rewardVerified) {
            AdLogger.logDebug("#2 reward video get reward---->");
            if (this.ad.callback != null) {
                this.ad.callback.onEvent(new AdEvent.AdEventBuilder(107).withSettings(this.ad.settings).build());
            }
        }
        AdLogger.logDebug("#2 reward video close---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(106).withSettings(this.ad.settings).build());
        }
    }

    @Override
    public void onAdFailed(String s) {
        super.onAdFailed(s);
        AdLogger.logDebug("#2 reward video failed---->" + s);
        ReportManager.getInstance().reportEnd(this.ad.settings.tracking, this.ad.settings.placementId);
        if (this.ad.callback != null) {
            // A failure is sent as event 102 with error code 20008 and the SDK's reason string.
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(102).withSettings(this.ad.settings).withError(20008, s).build());
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Set before the event is sent, so a later onVideoDownloadSuccess does not send 101 a
        // second time.
        this.ad.loaded = true;
        AdLogger.logDebug("#2 reward video loaded---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(101).withSettings(this.ad.settings).build());
        }
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AdLogger.logDebug("#2 reward video show---->");
        if (this.ad.callback != null) {
            // Show sends 103 and then 104, back to back, in that order.
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(103).withSettings(this.ad.settings).build());
        }
        AdLogger.logDebug("#2 reward video expose---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(104).withSettings(this.ad.settings).build());
        }
    }

    @Override
    public void onAdSkip(float v) {
        super.onAdSkip(v);
        AdLogger.logDebug("#2 reward video skip---->");
    }

    @Override
    public void onRewardVerify(boolean b) {
        super.onRewardVerify(b);
        // Marks the reward as delivered, so close and completion skip their own 107.
        this.ad.rewardVerified = true;
        AdLogger.logDebug("#2 reward video get reward---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(107).withSettings(this.ad.settings).build());
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        super.onVideoDownloadFailed();
        AdLogger.logDebug("#2 reward video cache failed---->");
    }

    @Override
    public void onVideoDownloadSuccess() {
        super.onVideoDownloadSuccess();
        // If onAdLoaded never came, cache success sends 101 first. loaded is not set here, and 201
        // always follows.
        if (!this.ad.loaded) {
            AdLogger.logDebug("#2 reward video loaded video success---->");
            if (this.ad.callback != null) {
                this.ad.callback.onEvent(new AdEvent.AdEventBuilder(101).withSettings(this.ad.settings).build());
            }
        }
        AdLogger.logDebug("#2 reward video cache success---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(201).withSettings(this.ad.settings).build());
        }
    }

    @Override
    public void playCompletion() {
        super.playCompletion();
        // Sends 107 only when no reward verification came, then always sends completion event 206.
        if (!this.ad.rewardVerified) {
            AdLogger.logDebug("#2 reward video get reward---->");
            if (this.ad.callback != null) {
                this.ad.callback.onEvent(new AdEvent.AdEventBuilder(107).withSettings(this.ad.settings).build());
            }
        }
        AdLogger.logDebug("#2 reward video complete---->");
        if (this.ad.callback != null) {
            this.ad.callback.onEvent(new AdEvent.AdEventBuilder(206).withSettings(this.ad.settings).build());
        }
    }
}
