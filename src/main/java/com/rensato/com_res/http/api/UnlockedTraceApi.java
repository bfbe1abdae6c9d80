/*
 * Describes the unlock trace request. Chainable setters fill the drama id, user id, token and
 * source. userId is a long and source an int, so both start at 0 when never set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 解锁上报
 */
public final class UnlockedTraceApi implements IRequestApi {

    private String dramaId;
    private long userId;
    private String token;
    /**
     * The same int width as the codes DramaSource.getSource() returns (1 or 2).
     */
    private int source;

    @Override
    public String getApi() {
        return "api/trace/unlock";
    }

    public UnlockedTraceApi setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public UnlockedTraceApi setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public UnlockedTraceApi setToken(String token) {
        this.token = token;
        return this;
    }

    public UnlockedTraceApi setSource(int source) {
        this.source = source;
        return this;
    }
}
