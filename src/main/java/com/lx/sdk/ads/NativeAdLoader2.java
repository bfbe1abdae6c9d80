/*
 * Starts a Ks native-ad request for the configured position and ad count. The constructor
 * reinitialises the SDK helper with the app id. loadAd parses the position id, builds the KsScene
 * and hands the SDK's load manager a new NativeAdLoadListener, which reports the result back to
 * this loader.
 */
package com.lx.sdk.ads;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class NativeAdLoader2 extends BaseAdLoader {

    public NativeAdLoader2(Context context, AdConfig config, AdCallback eventListener) {
        super(context, config, eventListener);
        AdLogger.debug("#5 native ----" + "aid--->" + this.config.appId + " pid ==>" + this.config.posId);
        AdSdkHelper.reinit(context.getApplicationContext(), this.config.appId);
    }


    @Override
    public void loadAd() {
        super.loadAd();
        try {
            long positionId = 0;
            try {
                // A non-numeric or null position id ends the load with error 20009, and no request
                // is sent.
                positionId = Long.parseLong(config.posId);
            } catch (Throwable e) {
                notifyError(new AdError(20009, "\u5e7f\u544a\u4f4did\u9519\u8bef: "));
                return;
            }
            KsScene sc = new KsScene.Builder(positionId).build();
            // The ad count is set on the built scene rather than through the builder.
            sc.setAdNum(config.adNum);
            KsAdSDK.getLoadManager().loadNativeAd(sc, new NativeAdLoadListener(this));
        } catch (Throwable e) {
            notifyError(new AdError(20005, "\u52a0\u8f7d\u9519\u8bef: "));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

}
