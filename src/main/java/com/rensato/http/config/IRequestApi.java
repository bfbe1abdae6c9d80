/*
 * Endpoint path, appended to the host; the object's fields become request parameters.
 */
package com.rensato.http.config;

/**
 * 请求接口：接口路径；其字段即请求参数
 */
public interface IRequestApi {

    String getApi();
}
