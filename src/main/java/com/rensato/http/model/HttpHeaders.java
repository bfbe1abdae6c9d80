/*
 * Ordered header map that silently ignores a null key or value. getHeaders returns the live map,
 * so editing it changes the headers.
 */
package com.rensato.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求头
 */
public final class HttpHeaders {

    private final LinkedHashMap<String, String> mHeaders = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
