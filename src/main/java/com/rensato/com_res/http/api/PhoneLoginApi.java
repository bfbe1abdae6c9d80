/*
 * Describes the phone-number login request: the relative path plus a phone number and SMS code,
 * each set through a chainable setter and null until set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 手机号 + 短信验证码登录
 */
public final class PhoneLoginApi implements IRequestApi {

    private String phone;
    private String code;

    @Override
    public String getApi() {
        return "api/login/phone";
    }

    public PhoneLoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneLoginApi setCode(String code) {
        this.code = code;
        return this;
    }
}
