/*
 * Request callbacks. Implementations must supply success and failure, while start, cached success
 * and end default to HttpNotifier; because it has two abstract methods, it cannot be written as a
 * lambda.
 */
package com.rensato.http.listener;

import app.http.HttpNotifier;
import okhttp3.Call;

/**
 * 请求回调
 */
public interface OnHttpListener<T> {

    /** 请求开始 */
    default void onHttpStart(Call call) {
        HttpNotifier.notifyStart(this, call);
    }

    /** 请求成功（cache 表示结果是否来自缓存） */
    default void onHttpSuccess(T result, boolean cache) {
        HttpNotifier.notifySuccess(this, result, cache);
    }

    /** 请求成功 */
    void onHttpSuccess(T result);

    /** 请求出错 */
    void onHttpFail(Exception e);

    /** 请求结束 */
    default void onHttpEnd(Call call) {
        HttpNotifier.notifyEnd(this, call);
    }
}
