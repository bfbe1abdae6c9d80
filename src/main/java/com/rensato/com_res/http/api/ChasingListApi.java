/*
 * Paged list request holding page, pageSize and userId, each set by a chainable setter and left at
 * 0 when never set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 在追列表（分页）
 */
public final class ChasingListApi implements IRequestApi {

    private int page;
    private int pageSize;
    private long userId;

    @Override
    public String getApi() {
        return "api/chasing/list";
    }

    public ChasingListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ChasingListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ChasingListApi setUserId(long userId) {
        this.userId = userId;
        return this;
    }
}
