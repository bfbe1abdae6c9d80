/*
 * Ordered parameter map that ignores a null key or value, so null API fields are left out of
 * requests. getParams returns the live map.
 */
package com.rensato.http.model;

import java.util.LinkedHashMap;

/**
 * 请求参数
 */
public final class HttpParams {

    private final LinkedHashMap<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    public LinkedHashMap<String, Object> getParams() {
        return mParams;
    }
}
