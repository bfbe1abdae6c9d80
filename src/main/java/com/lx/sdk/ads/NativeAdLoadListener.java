/*
 * Receives the result of a native-ad request started by NativeAdLoader2 and reports it to that
 * loader. SDK errors pass through with their code and message, and a null or empty list becomes
 * error 50004. Otherwise each KsNativeAd is wrapped in a NativeAdAdapter2 and the wrappers are
 * delivered in list order through notifySuccess.
 */
package com.lx.sdk.ads;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {

    public final NativeAdLoader2 loader;

    public NativeAdLoadListener(NativeAdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        AdLogger.info("#5 native no ad---> code-> " + code + " msg-> " + msg);
        loader.notifyError(new AdError(code, msg));
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // Results that arrive while the loader's state is 2 are dropped without a callback.
        if (loader.state == 2) return;
        if (list == null || list.isEmpty()) {
            loader.notifyError(new AdError(50004, "\u5e7f\u544a\u8fd4\u56de\u4e3a\u7a7a\uff01"));
            return;
        }
        AdLogger.info("#5 native loaded--->" + list.size());
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ads.add(new NativeAdAdapter2(list.get(i)));
        }
        loader.notifySuccess(ads);
    }
}
