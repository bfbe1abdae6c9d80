/*
 * Parameterless request whose only content is the relative path returned by getApi.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 热门搜索
 */
public final class SearchHotApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/search/hot";
    }
}
