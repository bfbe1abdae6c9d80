/*
 * Describes a paged watch-history request for one user. Chainable setters fill the long user id,
 * the page and the page size; each defaults to 0 until set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 观看历史（分页）
 */
public final class WatchHistoryApi implements IRequestApi {

    private long userId;
    private int page;
    private int pageSize;

    @Override
    public String getApi() {
        return "api/history/list";
    }

    public WatchHistoryApi setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public WatchHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public WatchHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
