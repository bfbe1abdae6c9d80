/* Stand-in for the UMeng share SDK's platform list (see UMShareAPI). */
package com.umeng.socialize.bean;

/**
 * UMeng's enum lists many more platforms than these seven.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    BYTEDANCE,
    BYTEDANCE_FRIENDS
}
