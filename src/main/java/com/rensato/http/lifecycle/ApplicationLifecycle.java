/*
 * A single shared LifecycleOwner for requests not tied to a screen. Its state is set to RESUMED
 * when it is created and is not changed by this class, so HttpRequest treats it as alive.
 */
package com.rensato.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * 与应用同生命周期的 LifecycleOwner，用于不绑定界面的请求
 */
public final class ApplicationLifecycle implements LifecycleOwner {

    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    /**
     * createUnsafe skips the main-thread check, so the instance may be created on any thread.
     */
    private final LifecycleRegistry mLifecycle = LifecycleRegistry.createUnsafe(this);

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    private ApplicationLifecycle() {
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
