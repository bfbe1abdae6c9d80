/*
 * Lists the share platforms, each pairing a UM SHARE_MEDIA value with an app package name. Several
 * constants share the same SHARE_MEDIA or the same package name, so neither getter identifies a
 * single constant.
 */
package share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * description: 目前提供分享的平台
 */
public enum SharePlatform {
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    WX_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq"),
    SINA(SHARE_MEDIA.SINA, "com.sina.weibo"),
    DOUYIN(SHARE_MEDIA.BYTEDANCE, "com.ss.android.ugc.aweme"),
    DY_FRIENDS(SHARE_MEDIA.BYTEDANCE_FRIENDS, "com.ss.android.ugc.aweme"),
    /**
     * DOUYIN, DOUYINLITE and DOUYINLIVE all map to BYTEDANCE, and the listeners resolve BYTEDANCE
     * to DOUYIN only.
     */
    DOUYINLITE(SHARE_MEDIA.BYTEDANCE, "com.ss.android.ugc.aweme.lite"),
    DOUYINLIVE(SHARE_MEDIA.BYTEDANCE, "com.ss.android.ugc.live"),
    ;
    private final SHARE_MEDIA mThirdParty;
    private final String      mPackageName;

    SharePlatform(SHARE_MEDIA ump, String packageName) {
        this.mThirdParty = ump;
        this.mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public SHARE_MEDIA getThirdParty() {
        return mThirdParty;
    }
}
