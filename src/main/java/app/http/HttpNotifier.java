/*
 * Static hooks for HTTP call events. notifySuccess hands the result to the listener's
 * onHttpSuccess, and the start and end hooks do nothing.
 */
package app.http;

import com.rensato.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * 网络回调抽离界面通知
 */
public final class HttpNotifier<T> {

    public static void notifyStart(OnHttpListener listener, Call call) {
    }

    public static void notifyEnd(OnHttpListener listener, Call call) {
    }

    public static void notifySuccess(OnHttpListener listener, Object result, boolean cache) {
        listener.onHttpSuccess(result);
    }

}
