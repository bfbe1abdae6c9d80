/*
 * Static entry points that build POST requests and cancel calls on the shared OkHttp client from
 * EasyConfig. Cancelling by tag checks both queued and running calls, matching a call when the
 * string form of its request tag equals the tag, then drops delayed runnables keyed by the tag's
 * hash code. The no-argument cancel aborts every call and all delayed runnables.
 */
package com.rensato.http;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.rensato.http.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 请求高级封装
 *
 */
public final class EasyHttp {

    /**
     * {@link PostRequest}
     *
     * @param lifecycleOwner       activity 请求Tag,这个Tag用来取消请求和绑定Activity生命周期
     */
    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        // Each call builds a new request tied to the owner's lifecycle.
        return new PostRequest(lifecycleOwner);
    }

    /**
     * 通过 LifecycleOwner 取消请求
     */
    public static void cancel(Object lifecycleOwner) {
        // The owner becomes a string tag, so cancelling by owner and by its tag match the same
        // calls.
        cancel(EasyHttpUtils.getObjectTag(lifecycleOwner));
    }

    /**
     * 通过 Tag 取消请求
     */
    public static void cancel(String tag) {
        // A null tag cancels nothing.
        if (tag == null) {
            return;
        }

        OkHttpClient client = EasyConfig.getInstance().getClient();

        for (Call call : client.dispatcher().queuedCalls()) {
            Object callTag = call.request().tag();
            if (callTag == null) {
                continue;
            }

            // Tags are compared as strings through String.valueOf.
            if (TextUtils.equals(tag, String.valueOf(callTag))) {
                call.cancel();
            }
        }

        for (Call call : client.dispatcher().runningCalls()) {
            Object callTag = call.request().tag();
            if (callTag == null) {
                continue;
            }

            if (TextUtils.equals(tag, String.valueOf(callTag))) {
                call.cancel();
            }
        }

        // 取消延迟请求
        EasyHttpUtils.removeDelayedRunnable(tag.hashCode());
    }

    /**
     * 取消所有请求
     */
    public static void cancel() {
        OkHttpClient client = EasyConfig.getInstance().getClient();

        for (Call call : client.dispatcher().queuedCalls()) {
            call.cancel();
        }

        for (Call call : client.dispatcher().runningCalls()) {
            call.cancel();
        }

        // 取消延迟请求
        EasyHttpUtils.removeAllRunnable();
    }
}
