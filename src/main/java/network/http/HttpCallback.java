/*
 * Typed callback for an HTTP request; the default onStart and onFinish pass the OkHttp Call to
 * CallbackDispatcher, whose start and end methods do nothing.
 */
package network.http;

import okhttp3.Call;

public interface HttpCallback<T> {

    /**
     * 请求成功
     */
    void onSuccess(T data);

    /**
     * 请求失败
     */
    void onFail(Exception exception);

    /**
     * 请求开始
     */
    default void onStart(Call call) {
        CallbackDispatcher.dispatchStart(this, call);
    }

    /**
     * 请求结束
     */
    default void onFinish(Call call) {
        CallbackDispatcher.dispatchEnd(this, call);
    }
}
