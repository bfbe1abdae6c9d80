/*
 * Describes the third-party login request. setUser fills all eight profile fields in one chained
 * call, so there is no way to set them one at a time. The class note lists WeChat, QQ and Douyin
 * as the login kinds.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 第三方登录（微信、QQ、抖音）
 */
public final class ThirdPartyLoginApi implements IRequestApi {

    private int type;
    private String mobile;
    private int gender;
    private String openId;
    private String nickname;
    private String avatar;
    private String province;
    private String city;

    @Override
    public String getApi() {
        return "api/login/third";
    }

    /**
     * Overwrites every field on each call, so a second call replaces all earlier values. type
     * matches the int codes from LoginType.getType(): 1, 2 or 3.
     */
    public ThirdPartyLoginApi setUser(int type, String mobile, int gender, String openId, String nickname,
                                      String avatar, String province, String city) {
        this.type = type;
        this.mobile = mobile;
        this.gender = gender;
        this.openId = openId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.province = province;
        this.city = city;
        return this;
    }
}
