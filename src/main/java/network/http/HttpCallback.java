package network.http;

import okhttp3.Call;

/**
 * Lifecycle callbacks for a request, typed by the data passed to onSuccess.
 */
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
    void onStart(Call call);

    /**
     * 请求结束
     */
    void onFinish(Call call);
}
