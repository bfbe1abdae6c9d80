/*
 * Handles the asynchronous splash load started by SplashAd2.loadSplashAd. It stores the ad and
 * builds its view with a SplashInteractionListener2 bound to this listener. It then sets a
 * 30-minute expiry and sends 101. If the wrapper is already flagged loaded, it attaches the view
 * at once. A null ad, a null view or an SDK error each end in a 102 event.
 */
package com.lx.sdk.ads;

import android.os.SystemClock;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final SplashAd2 splashAd;

    public SplashLoadListener(SplashAd2 ad) {
        splashAd = ad;
    }

    @Override
    public void onError(int code, String msg) {
        AdLogger.log("#5 splash error---->" + code + "  " + msg);
        if (splashAd.callback != null) {
            AdEvent msgData = new AdEvent.AdEventBuilder(102)
                    .setConfig(splashAd.config)
                    .setError(code, msg)
                    .build();
            splashAd.callback.onEvent(msgData);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {
        AdLogger.log("#5 splash result---->" + adNumber);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        // A null ad is reported with an empty AdError and leaves the wrapper's fields untouched.
        if (ad == null) {
            AdLogger.log("#5 splash error splash ad is null---->");
            if (splashAd.callback != null) {
                AdError adError = new AdError();
                AdEvent adEvent = new AdEvent.AdEventBuilder(102)
                        .setConfig(splashAd.config)
                        .setAdError(adError)
                        .build();
                splashAd.callback.onEvent(adEvent);
            }
            return;
        }

        splashAd.ksSplashAd = ad;
        // The view is built against the wrapper's activity; the listener passed here is the one
        // that reports clicks, show start and show end.
        splashAd.splashView = ad.getView(splashAd.activity, new SplashInteractionListener2(this));

        // ksSplashAd is already set at this point, but showAd also needs splashView, so showing
        // keeps failing until a later load produces a view.
        if (splashAd.splashView == null) {
            AdLogger.log("#5 splash error splash view is null---->");
            if (splashAd.callback != null) {
                AdError adError = new AdError();
                AdEvent adEvent = new AdEvent.AdEventBuilder(102)
                        .setConfig(splashAd.config)
                        .setAdError(adError)
                        .build();
                splashAd.callback.onEvent(adEvent);
            }
            return;
        }

        AdLogger.log("#5 splash loaded---->");
        // The deadline is set before 101 is sent, so a callback that calls isValid in response
        // sees true.
        splashAd.expireTime = SystemClock.elapsedRealtime() + 1800 * 1000;
        //加载成功，给开屏广告设置过期时间为1800s
        if (splashAd.callback != null) {
            AdEvent msgData = new AdEvent.AdEventBuilder(101)
                    .setConfig(splashAd.config)
                    .build();
            splashAd.callback.onEvent(msgData);
        }

        // When the wrapper is not flagged loaded, the view waits in splashView until showAd
        // attaches it.
        if (splashAd.loaded && splashAd.container != null) {
            splashAd.container.removeAllViews();
            splashAd.container.addView(splashAd.splashView);
        }
    }
}
