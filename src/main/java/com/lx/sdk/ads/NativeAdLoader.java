/*
 * Loads feed ads for one placement through BaiduNativeManager and hands the results back to the
 * BaseAdLoader callbacks through FeedAdListenerImpl. loadAd returns early when state is 1.
 * Otherwise it runs a tracking call and load report if configured, creates the manager once, and
 * picks the download confirmation policy from the config before starting the request. Any
 * throwable raised on the way becomes an AdError.
 */
package com.lx.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

public class NativeAdLoader extends BaseAdLoader {

    public BaiduNativeManager nativeManager;

    private static final int POLICY_CANCEL = 3;
    private static final int POLICY_ALLOWED = 1;

    public NativeAdLoader(Context context, AdConfig config, AdCallback callback) {
        super(context, config, callback);
    }

    public final void initManager(Context context) {
        AdLogger.d("#2 native load-->" + System.currentTimeMillis() + " aid >>>" + config.baiduAppId + " pid >>>" + config.placementId);
        // Created once per loader and reused, so a placement or app id change after the first load
        // has no effect.
        if (nativeManager == null) {

            nativeManager = new BaiduNativeManager(context, config.placementId);
            nativeManager.setAppSid(config.baiduAppId);

        }

    }

    @Override
    public void loadAd() {
        // When state is 1 nothing happens, not even super.loadAd.
        if (state == 1) {
            return;
        }
        super.loadAd();
        try {
            TrackingConfig trackingConfig = config.trackingConfig;
            if (trackingConfig != null && !TextUtils.isEmpty(trackingConfig.trackingId)) {
                ReflectUtils.invokeMethodByNameWithArgs(
                        "android.app.p.a.GM",
                        null,
                        "cc",
                        new Class[]{Object.class, String.class, String.class},
                        context,
                        trackingConfig.trackingId,
                        config.placementId);

                ReportManager.getInstance().reportLoad(
                        config.trackingConfig,
                        config.placementId
                );
            }


            initManager(context);
            // The config is cast to AdExtra, so a plain AdConfig throws here and ends as error
            // 20005; downloadPolicy 0 gives policy 3, and any other value gives 1.
            int policy = ((AdExtra) config).downloadPolicy == 0 ? POLICY_CANCEL : POLICY_ALLOWED;
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(policy)
                    .build();

            nativeManager.loadFeedAd(requestParameters, new FeedAdListenerImpl(this));
        } catch (Throwable e) {
            onError(new AdError(20005, "加载错误: "));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
