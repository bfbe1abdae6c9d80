/*
 * Describes the request that likes or unlikes a drama. getApi supplies the relative path, and
 * chained setters fill the drama id, source, index, status and token. Each setter returns this,
 * and any field left unset keeps its default: 0 or null.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 点赞（status 1）与取消
 */
public final class LikeApi implements IRequestApi {

    private String dramaId;
    private int source;
    private int index;
    /**
     * Per the class note, 1 means like; a request built without setStatus carries 0.
     */
    private int status;
    private String token;

    @Override
    public String getApi() {
        return "api/drama/like";
    }

    public LikeApi setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public LikeApi setSource(int source) {
        this.source = source;
        return this;
    }

    public LikeApi setIndex(int index) {
        this.index = index;
        return this;
    }

    public LikeApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public LikeApi setToken(String token) {
        this.token = token;
        return this;
    }
}
