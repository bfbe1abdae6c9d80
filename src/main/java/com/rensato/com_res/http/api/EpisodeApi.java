/*
 * Episode request carrying dramaId, index, source and token through chainable setters; fields
 * never set stay 0 or null.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 剧集信息：免费集数、解锁范围与当前用户的状态
 */
public final class EpisodeApi implements IRequestApi {

    private String dramaId;
    private int index;
    private int source;
    private String token;

    @Override
    public String getApi() {
        return "api/drama/episode";
    }

    public EpisodeApi setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public EpisodeApi setIndex(int index) {
        this.index = index;
        return this;
    }

    public EpisodeApi setSource(int source) {
        this.source = source;
        return this;
    }

    public EpisodeApi setToken(String token) {
        this.token = token;
        return this;
    }
}
