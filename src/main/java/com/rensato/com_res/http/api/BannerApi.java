/*
 * Request for the banner endpoint with a single code field set by a chainable setter.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 横幅列表
 */
public final class BannerApi implements IRequestApi {

    /**
     * Null until setCode is called.
     */
    private String code;

    @Override
    public String getApi() {
        return "api/theater/banner";
    }

    public BannerApi setCode(String code) {
        this.code = code;
        return this;
    }
}
