/*
 * A single shared observer that writes a debug log line when the process lifecycle reports create,
 * start, stop or destroy. ArchInitializer gets it through getInstance() and adds it to
 * ProcessLifecycleOwner.
 */
package com.rensato.arch.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.orhanobut.logger.Logger;

/**
 * <pre>
 *     desc   : 应用生命周期 观测者
 * </pre>
 */
public class AppLifecycleObserver implements LifecycleObserver {

    /**
     * 懒汉单列模式
     */
    public static volatile AppLifecycleObserver instance = null;

    /**
     * 构造
     */
    private AppLifecycleObserver() {

    }

    /**
     * 单例方法
     */
    public static AppLifecycleObserver getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // second check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (AppLifecycleObserver.class) {
                if (instance == null) {
                    // The field is volatile, so a thread that passes the unlocked check sees a
                    // fully built object.
                    instance = new AppLifecycleObserver();
                }
            }
        }
        return instance;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logger.d("The app is created for the first time!");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.d("ON_DESTROY");
    }

    /**
     * On the process owner, ON_START arrives when the first activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.d("The app comes to the foreground!");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logger.d("The app goes into the background!");
    }
}
