/*
 * Forwards start, success, failure and end to a wrapped listener and skips each call when that
 * listener is null. Subclasses override a method to act on the result before forwarding or instead
 * of it.
 */
package com.rensato.http.listener;

import okhttp3.Call;

/**
 * 请求回调代理：开始与结束交给源监听器（通常是界面），成功与失败可由子类重写
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallbackProxy<T> implements OnHttpListener<T> {

    private final OnHttpListener mSourceListener;

    public HttpCallbackProxy(OnHttpListener listener) {
        mSourceListener = listener;
    }

    @Override
    public void onHttpStart(Call call) {
        if (mSourceListener != null) {
            mSourceListener.onHttpStart(call);
        }
    }

    // Drops the cache flag and routes to the one-argument overload, so overriding onHttpSuccess(T)
    // covers both forms.
    @Override
    public void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    @Override
    public void onHttpSuccess(T result) {
        if (mSourceListener != null) {
            mSourceListener.onHttpSuccess(result);
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        if (mSourceListener != null) {
            mSourceListener.onHttpFail(e);
        }
    }

    @Override
    public void onHttpEnd(Call call) {
        if (mSourceListener != null) {
            mSourceListener.onHttpEnd(call);
        }
    }
}
