/*
 * Start, end, success and failure callbacks for an upload or update call.
 */
package com.rensato.http.listener;

import okhttp3.Call;

/**
 * 上传（更新）监听
 */
public interface OnUpdateListener<T> {

    void onUpdateStart(Call call);

    void onUpdateEnd(Call call);

    void onUpdateSuccess(T result);

    void onUpdateFail(Exception e);
}
