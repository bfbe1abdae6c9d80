/*
 * Describes the account cancellation request: the relative path plus a token set through a
 * chainable setter, which stays null if never set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 注销账号
 */
public final class LogoutApi implements IRequestApi {

    private String token;

    @Override
    public String getApi() {
        return "api/user/cancel";
    }

    public LogoutApi setToken(String token) {
        this.token = token;
        return this;
    }
}
