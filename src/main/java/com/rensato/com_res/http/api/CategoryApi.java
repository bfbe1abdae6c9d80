/*
 * Parameterless request; getApi() supplies the relative endpoint path.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 剧场分类
 */
public final class CategoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/theater/categories";
    }
}
