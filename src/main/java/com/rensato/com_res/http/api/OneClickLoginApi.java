/*
 * Describes the one-click login request, which trades a carrier-issued token for a session. The
 * token and operator type are filled through chainable setters, and both stay null until set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 一键登录：运营商 token 换取会话
 */
public final class OneClickLoginApi implements IRequestApi {

    private String token;
    private String operatorType;

    @Override
    public String getApi() {
        return "api/login/oneclick";
    }

    public OneClickLoginApi setToken(String token) {
        this.token = token;
        return this;
    }

    public OneClickLoginApi setOperatorType(String operatorType) {
        this.operatorType = operatorType;
        return this;
    }
}
