/*
 * Contract for posting main-thread tasks tagged with their host, so that cancelTasks can drop all
 * pending tasks of that host in one call.
 */
package com.rensato.com_base.base;

import android.os.Handler;

/**
 * 主线程任务：以宿主为标记投递，宿主销毁时一并取消
 */
public interface HandlerSupport {

    boolean isUiThread();

    void post(Runnable task);

    void postDelayed(Runnable task, long delayed);

    void postDelayedSafe(Runnable task, long delayed);

    Handler getHandler();

    void cancelTasks();

    void runOnUi(Runnable task);
}
