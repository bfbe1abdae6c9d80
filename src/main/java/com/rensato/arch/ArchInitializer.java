/*
 * Registers the activity lifecycle callbacks and the app-wide lifecycle observer while
 * androidx.startup is running. dependencies() names CoreInitializer, so that initializer runs
 * before create() here.
 */
package com.rensato.arch;

import registry.ActivityLifecycleRegistry;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.Initializer;

import callbacks.LifecycleCallbacks;

import com.rensato.arch.lifecycle.AppLifecycleObserver;
import com.rensato.core.CoreInitializer;
import com.orhanobut.logger.Logger;

import java.util.List;

import app.util.ListUtils;

/**
 * <pre>
 *     desc   : 第二个初始化者
 * </pre>
 */
public class ArchInitializer implements Initializer<Void> {

    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        Logger.d("第二个初始化的存在");
        //Activity 生命周期监听
        ActivityLifecycleRegistry.getInstance().setLifecycleCallbacks(LifecycleCallbacks.getCallbacks());
        //应用生命周期观测者
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleObserver.getInstance());

        // Initializer<Void> has no component to hand back, so the result is null.
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Naming CoreInitializer makes androidx.startup create it before this initializer's
        // create().
        return ListUtils.newListFrom(true, new Class[]{CoreInitializer.class});
    }
}
