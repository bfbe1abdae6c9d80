/*
 * Static implementations of HandlerSupport over one main-thread Handler shared by all hosts. Each
 * task is posted with its host as the token, which lets cancelTasks(host) remove only that host's
 * pending tasks.
 */
package com.rensato.com_base.base;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

/**
 * {@link HandlerSupport} 的实现
 */
public final class HandlerUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean isUiThread(Object host) {
        // The answer depends only on the calling thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Object host, Runnable task) {
        postDelayed(host, task, 0);
    }

    public static void postDelayed(Object host, Runnable task, long delayed) {
        // Negative delays are clamped to 0, so a delay of -200 ms runs as soon as the queue
        // allows; the host token is what cancelTasks matches.
        HANDLER.postAtTime(task, host, SystemClock.uptimeMillis() + Math.max(delayed, 0));
    }

    /** 执行时宿主已不在界面上（Fragment 已移除）则丢弃 */
    public static void postDelayedSafe(Object host, Runnable task, long delayed) {
        postDelayed(host, () -> {
            // A host that is not a Fragment always runs the task; a Fragment host runs it only if
            // it is still added when the delay ends.
            if (!(host instanceof Fragment) || ((Fragment) host).isAdded()) {
                task.run();
            }
        }, delayed);
    }

    public static Handler getHandler(Object host) {
        return HANDLER;
    }

    public static void cancelTasks(Object host) {
        // A null host removes every pending callback on the shared handler, for all hosts.
        HANDLER.removeCallbacksAndMessages(host);
    }

    public static void runOnUi(Object host, Runnable task) {
        // On the main thread the task runs synchronously before this returns; on any other thread
        // it is queued and tagged with the host.
        if (isUiThread(host)) {
            task.run();
        } else {
            post(host, task);
        }
    }
}
