/*
 * Starts the TT ad SDK once per process, guarded by a static flag, and hands out its ad manager
 * afterwards. getAdManager throws a RuntimeException until init has been called.
 */
package com.lx.sdk.by2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lx.sdk.c.LXAdUtils;

public class TtSdkHelper {
    /**
     * Set as soon as TTAdSdk.init returns, whatever the init callback later reports.
     */
    public static boolean initialized;

    public static void init(Context context, String appId, int supplier, int directDownloadNetworkType) {
        initSdk(context, appId, supplier, directDownloadNetworkType);
    }

    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        }
        throw new RuntimeException("#3 sdk is not init, please check.");
    }

    public static TTAdConfig buildConfig(String appId, int supplier, int directDownloadNetworkType) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        builder.appId(appId);
        builder.useTextureView(true);
        builder.allowShowNotify(true);
        builder.debug(LXAdUtils.d);
        // Only supplier 1 together with directDownloadNetworkType 1 sets network type 4. Supplier
        // 1 with any other value leaves the builder default, and any other supplier calls the
        // no-argument variant.
        if (supplier == 1) {
            if (directDownloadNetworkType == 1) {
                builder.directDownloadNetworkType(4);
            }
        } else {
            builder.directDownloadNetworkType();
        }
        builder.supportMultiProcess(LXAdUtils.m);
        return builder.build();
    }

    public static void initSdk(Context context, String appId, int supplier, int directDownloadNetworkType) {
        // Later calls are ignored, so a different appId or config given after the first init has
        // no effect.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(appId, supplier, directDownloadNetworkType), new TtInitCallback());
            initialized = true;
        }
    }
}
