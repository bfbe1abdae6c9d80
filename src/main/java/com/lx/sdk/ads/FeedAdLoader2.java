/*
 * Requests Ks feed (express) ads for a configured position and turns each returned KsFeedAd into a
 * FeedAdWrapper. The wrappers go to the base loader's success callback. The constructor
 * reinitialises the SDK helper with the app id before any load. loadAd parses the position id,
 * fills in a default width on the AdExtra config, builds a KsScene and registers this object as
 * the SDK's feed listener. Results come back through onFeedAdLoad or onError, and both report
 * through the base class's notifyError or notifySuccess.
 */
package com.lx.sdk.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoader2 extends BaseFeedLoader implements KsLoadManager.FeedAdListener {

    public FeedAdLoader2(Activity activity, AdConfig config, AdCallback eventListener) {
        super(activity, config, eventListener);
        AdSdkHelper.reinit(activity.getApplicationContext(), this.config.appId);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        try {
            // A position id that is not a decimal long, for example "abc" or null, ends the load
            // with error 20009 before the SDK is called.
            long positionId = 0;
            try {
                positionId = Long.parseLong(config.posId);
            } catch (Exception e) {
                notifyError(new AdError(20009, "\u5e7f\u544a\u4f4did\u9519\u8bef: "));
                return;
            }
            AdLogger.debug("#5 native express ---> aid >>>" + config.appId + " pid >>>" + config.posId);
            // config is cast to AdExtra, so a config of another type throws here and is reported
            // as error 20006 by the outer catch. A width of zero or less falls back to the screen
            // width in pixels, for example 1080 on a 1080-pixel-wide display.
            if (((AdExtra) config).width <= 0) {
                ((AdExtra) config).width = context.getResources().getDisplayMetrics().widthPixels;
            }
            if (((AdExtra) config).height <= 0) {
                ((AdExtra) config).height = 0;
            }
            KsScene sc = new KsScene.Builder(positionId)
                    .width(((AdExtra) config).width)
                    .adNum(config.adNum)
                    .build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(sc, this);
        } catch (Throwable e) {
            notifyError(new AdError(20006, "\u8d44\u6e90\u52a0\u8f7d\u9519\u8bef: #5 native express load error"));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onError(int code, String message) {
        AdLogger.info("#5 native express fail--> code-> " + code + " msg-> " + message);
        notifyError(new AdError(code, message));
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        // When the base loader's state is 2, a late result is dropped without any callback.
        if (state == 2) return;
        if (list == null || list.size() <= 0) {
            notifyError(new AdError(50004, "\u5e7f\u544a\u8fd4\u56de\u4e3a\u7a7a\uff01"));
            return;
        }
        AdLogger.info("#5 native express loaded-->" + list.size());
        List<ExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ads.add(new FeedAdWrapper(list.get(i), context));
        }
        notifySuccess(ads);
    }
}
