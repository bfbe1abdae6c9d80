/*
 * Request for changing a drama's chase state; its four fields are set through setters that return
 * this, so calls can chain in any order. Unset fields keep Java defaults: 0 for source and status,
 * null for the strings.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 追剧（收藏）与取消
 */
public final class ChaseApi implements IRequestApi {

    private String dramaId;
    private int source;
    /** 1 追剧，0 取消 */
    private int status;
    private String token;

    @Override
    public String getApi() {
        return "api/chasing/update";
    }

    public ChaseApi setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public ChaseApi setSource(int source) {
        this.source = source;
        return this;
    }

    /**
     * 0 is also the value when setStatus is never called.
     */
    public ChaseApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public ChaseApi setToken(String token) {
        this.token = token;
        return this;
    }
}
