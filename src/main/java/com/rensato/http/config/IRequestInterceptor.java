/*
 * Three hooks that HttpRequest calls in order. The first sees the collected parameters and headers
 * before the request is built, the second sees the built Request, and the third sees the Response
 * before the handler parses it. Each default delegates to HttpInterceptorDefaults.
 */
package com.rensato.http.config;

import com.rensato.http.model.HttpHeaders;
import com.rensato.http.model.HttpParams;
import com.rensato.http.request.HttpRequest;

import app.http2.HttpInterceptorDefaults;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器：参数、请求与响应各有一个拦截点
 */
public interface IRequestInterceptor {

    default void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
        HttpInterceptorDefaults.beforeRequest(this, httpRequest, params, headers);
    }

    /**
     * The returned request replaces the built one and is the one that gets sent.
     */
    default Request interceptRequest(HttpRequest<?> httpRequest, Request request) {
        return HttpInterceptorDefaults.interceptRequest(this, httpRequest, request);
    }

    default Response interceptResponse(HttpRequest<?> httpRequest, Response response) {
        return HttpInterceptorDefaults.interceptResponse(this, httpRequest, response);
    }
}
