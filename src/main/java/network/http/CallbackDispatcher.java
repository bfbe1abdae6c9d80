package network.http;

import okhttp3.Call;

public final class CallbackDispatcher<T> {

    /**
     * 分发开始事件（空实现）
     */
    public static void dispatchStart(HttpCallback callback, Call call) {
        // No operation for "start" event
    }

    /**
     * 分发错误事件
     */
    public static void dispatchFail(HttpCallback callback, Exception exception) {
    }

    /**
     * 分发结束事件（空实现）
     */
    public static void dispatchEnd(HttpCallback callback, Call call) {
        // No operation for "end" event
    }
}
