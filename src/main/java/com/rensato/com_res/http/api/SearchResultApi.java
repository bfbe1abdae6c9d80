/*
 * Describes a paged keyword search request. Chainable setters fill the page index, page size,
 * keyword and token. The two int fields start at 0, so a request built without setPageSize asks
 * for a page size of 0.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 关键词搜索（分页）
 */
public final class SearchResultApi implements IRequestApi {

    private int pageIndex;
    private int pageSize;
    private String keyword;
    private String token;

    @Override
    public String getApi() {
        return "api/search/result";
    }

    public SearchResultApi setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchResultApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchResultApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchResultApi setToken(String token) {
        this.token = token;
        return this;
    }
}
