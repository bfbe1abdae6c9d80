/*
 * Starts KsAdSDK only when the app id it already holds is empty or differs from the requested one,
 * under a class lock, then applies the privacy switches from PrivacyConfig. reinit shuts the SDK
 * down first so init runs again. isSdkInitialized reads the SDK's own flag by reflection.
 */
package com.lx.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.lx.sdk.c.LXAdUtils;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 快手广告SDK初始化封装
 */
public final class AdSdkHelper {
    /**
     * SDK是否初始化
     */
    public static boolean initialized;

    /**
     * 获取应用ID
     *
     * @return 应用ID
     */
    public static String getAppId() {
        return KsAdSDK.getAppId();
    }

    /**
     * 重新初始化SDK
     *
     * @param context 上下文对象
     * @param appId   应用ID
     */
    public static void reinit(Context context, String appId) {
        KsAdSDK.unInit();
        init(context, appId);
    }

    /**
     * 初始化广告SDK
     *
     * @param context 上下文对象
     * @param appId   广告 AppId
     */
    public static void init(Context context, String appId) {
        // initialized is recomputed on every call from the SDK's current app id, so a matching id
        // skips start-up and a different id forces it again.
        String oldAppId = getAppId();
        //判断配置的AppId与传递的是否一致
        if (!TextUtils.isEmpty(oldAppId)){
            initialized = oldAppId.equals(appId);
        }else{
            initialized = false;
        }

        if (context != null && !initialized) {
            synchronized (AdSdkHelper.class) {
                // Rechecked inside the lock so two threads that both passed the outer check start
                // the SDK only once.
                if (!initialized) {
                    KsAdSDK.init(context.getApplicationContext(),
                            new SdkConfig.Builder()
                                    .appId(appId)
                                    .showNotification(true)
                                    .customController(KsCustomControllerProvider.get())
                                    .debug(LXAdUtils.d)
                                    .build());
                    // Set right after KsAdSDK.init returns. The two recommendation switches that
                    // follow are turned off only when PrivacyConfig reports state 1, via
                    // isNotTypeOne.
                    initialized = true;
                    // 开发者对“个性化推荐”选项进行开关
                    KsAdSDK.setPersonalRecommend(isNotTypeOne(PrivacyConfig.getInstance().getPersonalRecommendState()));
                    // 开发者对“程序化推荐”选项进行开关
                    KsAdSDK.setProgrammaticRecommend(isNotTypeOne(PrivacyConfig.getInstance().getProgrammaticRecommendState()));
                }
            }
        }
    }

    /**
     * 判断广告SDK是否已经初始化
     *
     * @return true-广告SDK已经初始化; false-广告SDK没有初始化
     */
    public static boolean isSdkInitialized() {
        // Starts as true, so if the sHasInit field cannot be read or cast the method reports the
        // SDK as initialized; a null AtomicBoolean yields false.
        boolean result = true;
        try {
            Field hasInit = KsAdSDK.class.getDeclaredField("sHasInit");
            hasInit.setAccessible(true);
            AtomicBoolean value = (AtomicBoolean) hasInit.get(null);
            result = null != value && value.get();
        } catch (Throwable ignored) {

        }
        return result;
    }

    public static boolean isNotTypeOne(int value) {
        return value != 1;
    }
}
