/*
 * Request for a drama's state, carrying dramaId, index, status and token through chainable
 * setters; unset fields keep the Java defaults of 0 and null.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 短剧的点赞、追剧数与当前用户的状态
 */
public final class DramaStateApi implements IRequestApi {

    private String dramaId;
    private int index;
    private int status;
    private String token;

    @Override
    public String getApi() {
        return "api/drama/state";
    }

    public DramaStateApi setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public DramaStateApi setIndex(int index) {
        this.index = index;
        return this;
    }

    public DramaStateApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public DramaStateApi setToken(String token) {
        this.token = token;
        return this;
    }
}
