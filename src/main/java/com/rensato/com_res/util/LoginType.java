/*
 * Maps each third-party login kind to the int code the server receives: WECHAT 1, QQ 2, DOUYIN 3.
 */
package com.rensato.com_res.util;

/**
 * 第三方登录类型（上报服务器）
 */
public enum LoginType {
    WECHAT(1),
    QQ(2),
    DOUYIN(3);

    private final int type;

    LoginType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
