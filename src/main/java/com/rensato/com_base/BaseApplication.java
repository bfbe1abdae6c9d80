/*
 * An Application base class that passes process-level events on to AppRuntime and the Glide cache.
 * The base context goes to AppRuntime as soon as it is attached, init() follows in onCreate, and
 * the memory and termination callbacks are passed on. It also watches the process lifecycle and
 * calls AppRuntime.onBackground when the process stops while AppManager counts no activities.
 */
package com.rensato.com_base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import app.stack.AppManager;

import com.rensato.image.glide.GlideApp;

import runtime.AppRuntime;

/**
 * <pre>
 *     desc   : 基础APP
 * </pre>
 */
public class BaseApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Attaching here, before onCreate, gives AppRuntime the base context ahead of its init()
        // call.
        AppRuntime.getInstance().attach(base);
        // MultiDex must be installed in attachBaseContext, so that classes in secondary dex files
        // can load before onCreate runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppRuntime.getInstance().init();

        // ProcessLifecycleOwner sends ON_STOP only after the last activity has stopped.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                // onBackground runs only when AppManager also reports zero activities.
                if (AppManager.getInstance().getActivityCount() == 0) {
                    //当前应用所有activity全部退到后台
                    AppRuntime.getInstance().onBackground();
                }
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Android calls onTerminate only in emulated process environments, never on a production
        // device.
        AppRuntime.getInstance().onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppRuntime.getInstance().onLowMemory();
        //加载图片库清理缓存
        GlideApp.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The same trim level is passed unchanged to AppRuntime and to Glide.
        AppRuntime.getInstance().onTrimMemory(level);
        //加载图片库清理缓存
        GlideApp.get(this).onTrimMemory(level);
    }
}
