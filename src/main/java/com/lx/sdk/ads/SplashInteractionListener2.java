/*
 * Turns splash display callbacks from the SDK into AdEvent codes for the owning SplashAd2, which
 * it reaches through the SplashLoadListener that created it. Click sends 105, show start 103 then
 * 104, show end and skip both 114, and show error 102. Each event is built only when the callback
 * is non-null at that moment. The three download tips dialog callbacks only write to the log.
 */
package com.lx.sdk.ads;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashInteractionListener2 implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Only its splashAd field is used, which gives access to the wrapper's callback, config and
     * ksSplashAd.
     */
    public final SplashLoadListener splashLoader;

    public SplashInteractionListener2(SplashLoadListener loadListener) {
        splashLoader = loadListener;
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("#5 splash click---->");
        if (splashLoader.splashAd.callback != null) {
            AdEvent eventMessage = new AdEvent.AdEventBuilder(105)
                    .setConfig(splashLoader.splashAd.config)
                    .build();
            splashLoader.splashAd.callback.onEvent(eventMessage);
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
        AdLogger.log("#5 splash show download tips dialog");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        AdLogger.log("#5 splash dismiss download tips dialog");
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        AdLogger.log("#5 splash cancel download tips dialog");
    }

    @Override
    public void onAdShowStart() {
        AdLogger.log("#5 splash present---->");
        if (splashLoader.splashAd.callback != null) {
            // The interaction type comes from the stored ad, which the load listener assigned
            // before building the view this listener serves.
            KsSplashScreenAd splashScreenAd = splashLoader.splashAd.ksSplashAd;
            AdEvent eventMessage = new AdEvent.AdEventBuilder(103)
                    .setConfig(splashLoader.splashAd.config)
                    .setInteractionType(splashScreenAd.getInteractionType())
                    .build();
            splashLoader.splashAd.callback.onEvent(eventMessage);
        }

        AdLogger.log("#5 splash expose---->");
        // Exposure 104 is sent right after present 103 from the same start callback.
        if (splashLoader.splashAd.callback != null) {
            AdEvent eventMessage = new AdEvent.AdEventBuilder(104)
                    .setConfig(splashLoader.splashAd.config)
                    .build();
            splashLoader.splashAd.callback.onEvent(eventMessage);
        }
    }

    @Override
    public void onAdShowEnd() {
        AdLogger.log("#5 splash show end---->");
        if (splashLoader.splashAd.callback != null) {
            AdEvent eventMessage = new AdEvent.AdEventBuilder(114)
                    .setConfig(splashLoader.splashAd.config)
                    .build();
            splashLoader.splashAd.callback.onEvent(eventMessage);
        }
    }

    @Override
    public void onAdShowError(int i, String s) {
        AdLogger.log("#5 splash show error---->" + i + "  " + s);
        if (splashLoader.splashAd.callback != null) {
            AdEvent eventMessage = new AdEvent.AdEventBuilder(102)
                    .setConfig(splashLoader.splashAd.config)
                    .setError(i, s)
                    .build();
            splashLoader.splashAd.callback.onEvent(eventMessage);
        }
    }

    @Override
    public void onSkippedAd() {
        AdLogger.log("#5 splash skip---->");
        if (splashLoader.splashAd.callback != null) {
            // A skip sends the same 114 code as a normal end, so the receiver cannot tell the two
            // apart.
            AdEvent eventMessage = new AdEvent.AdEventBuilder(114)
                    .setConfig(splashLoader.splashAd.config)
                    .build();
            splashLoader.splashAd.callback.onEvent(eventMessage);
        }
    }
}
