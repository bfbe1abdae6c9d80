/*
 * Describes the request that sends an SMS code. Besides the phone number, chainable setters carry
 * a device id, an oaid and a channel, and each stays null if its setter is skipped.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 发送短信验证码
 */
public final class VerifyCodeApi implements IRequestApi {

    private String phone;
    private String deviceId;
    private String oaid;
    private String channel;

    @Override
    public String getApi() {
        return "api/login/code";
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifyCodeApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public VerifyCodeApi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public VerifyCodeApi setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
