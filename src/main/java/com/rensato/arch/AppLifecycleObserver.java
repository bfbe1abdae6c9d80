/*
 * Logs the ON_CREATE, ON_START, ON_STOP and ON_DESTROY events of any lifecycle it is added to as
 * warnings tagged "AppLifecycleObserver", using one lazily built shared instance.
 */
package com.rensato.arch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.orhanobut.logger.Logger;

public class AppLifecycleObserver  implements LifecycleObserver {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built object.
     */
    public static volatile AppLifecycleObserver instance;

    private AppLifecycleObserver(){
    }

    public static AppLifecycleObserver getInstance(){
        if(instance==null){
            synchronized (AppLifecycleObserver.class){
                // Checked again under the lock because another thread may have built it after the
                // first check.
                if(instance==null){
                    instance=new AppLifecycleObserver();
                }
            }
        }
        return instance;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logger.t("AppLifecycleObserver").w("The app is created for the first time!");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.t("AppLifecycleObserver").w("ON_DESTROY");
    }

    /**
     * Runs on every ON_START, so it may log many times.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.t("AppLifecycleObserver").w("The app comes to the foreground!");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logger.t("AppLifecycleObserver").w("The app goes into the background!");
    }


}
