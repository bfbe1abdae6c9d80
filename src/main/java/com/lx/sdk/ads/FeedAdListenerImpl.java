/*
 * Receives the feed ad load callbacks for one NativeAdLoader and turns them into that loader's
 * results. Each returned NativeResponse is wrapped in a NativeAdAdapter built from the loader's
 * config, and the list goes to onAdLoaded. Load failures and no-fill are first reported through
 * ReportManager and then passed to onError as an AdError.
 */
package com.lx.sdk.ads;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class FeedAdListenerImpl implements BaiduNativeManager.FeedAdListener {
    public final NativeAdLoader adLoader;

    public FeedAdListenerImpl(NativeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onNativeFail(int i, String s) {
        ReportManager.getInstance().reportFailure(
                adLoader.config.trackingConfig, adLoader.config.placementId
        );
        AdLogger.i("#2 native load failed—————>errorCode: " + i + " message: " + s);
        adLoader.onError(new AdError(20008, "errorCode: " + i + " message: " + s));
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // A loader whose state is 2 drops the response without calling either onAdLoaded or
        // onError.
        if (adLoader.state == 2) {
            return;
        }
        // A null or empty list is treated as an error rather than as an empty success.
        if (list != null && list.size() > 0) {
            AdLogger.i("#2 native load success—————>" + list.size());
            List<NativeAd> mAds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NativeAdAdapter nativeAd = new NativeAdAdapter(list.get(i), adLoader.config);
                mAds.add(nativeAd);
            }
            adLoader.onAdLoaded(mAds);
        } else {
            adLoader.onError(new AdError(50004, "广告返回为空！"));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    /**
     * No-fill is reported and surfaced with the same code 20008 as onNativeFail; only the message
     * text differs.
     */
    @Override
    public void onNoAd(int code, String message) {
        ReportManager.getInstance().reportFailure(
                adLoader.config.trackingConfig, adLoader.config.placementId
        );
        AdLogger.i("#2 native load no ad—————>code: " + code + " msg: " + message);
        adLoader.onError(new AdError(20008, "code: " + code + " msg: " + message));
    }
}
