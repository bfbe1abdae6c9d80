/*
 * Static hooks that pass update events to an OnUpdateListener. The start, end, success and failure
 * hooks each call the matching listener method directly, while progress, cancel and retry return
 * without acting. None of them checks the listener, so the forwarding hooks need a non-null
 * listener.
 */
package app.http;

import com.rensato.http.listener.OnUpdateListener;

import okhttp3.Call;

/**
 * 更新回调抽离界面通知
 */
public final class UpdateNotifier<T> {

    public static void notifyStart(OnUpdateListener listener, Call call) {
        listener.onUpdateStart(call);
    }

    public static void notifyEnd(OnUpdateListener listener, Call call) {
        listener.onUpdateEnd(call);
    }

    public static void notifySuccess(OnUpdateListener listener, Object result) {
        listener.onUpdateSuccess(result);
    }

    public static void notifyFail(OnUpdateListener listener, Exception e) {
        listener.onUpdateFail(e);
    }

    public static void notifyProgress(OnUpdateListener listener, long total, long current) {
    }

    public static void notifyCancel(OnUpdateListener listener, Call call) {
    }

    public static void notifyRetry(OnUpdateListener listener, Call call) {
    }
}
