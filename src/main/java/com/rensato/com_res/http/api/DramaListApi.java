/*
 * Paged request for a category's drama list; page, size, code and versionName are set by chainable
 * setters. Ints that are never set stay 0 and strings stay null.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 分类短剧列表（分页）
 */
public final class DramaListApi implements IRequestApi {

    private int page;
    private int size;
    private String code;
    private String versionName;

    @Override
    public String getApi() {
        return "api/theater/dramas";
    }

    public DramaListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public DramaListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public DramaListApi setCode(String code) {
        this.code = code;
        return this;
    }

    public DramaListApi setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }
}
