/*
 * Single-instance entry point that hands out Kuaishou tube pages from KsTubeSdk.
 */
package sdk;

import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.KsTubeSdk;

/**
 * 内容 SDK 的入口：快手短剧（tube）页面
 */
public final class DramaSdkManager {

    private static final DramaSdkManager INSTANCE = new DramaSdkManager();

    public static DramaSdkManager getInstance() {
        return INSTANCE;
    }

    /** 新的短剧页面（可分页拉取剧目），由调用方 destroy */
    public KsTubePage getKsTubePage() {
        // A new page on each call with no listeners attached, unlike TubeFactory.createTubePage.
        return KsTubeSdk.loadTubePage();
    }
}
