/*
 * Turns a response into a result object and maps failures to the exception that listeners receive.
 */
package com.rensato.http.config;

import com.rensato.http.request.HttpRequest;

import java.lang.reflect.Type;

import app.http2.RequestHandlerHelper;
import okhttp3.Response;

/**
 * 请求结果处理：解析响应，转换失败原因
 */
public interface IRequestHandler {

    /**
     * Called off the main thread. The response is closed afterwards, and any throw becomes a
     * failure.
     */
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> httpRequest, Exception e);

    default Type getGenericType(Object listener) {
        return RequestHandlerHelper.getGenericType(this, listener);
    }
}
