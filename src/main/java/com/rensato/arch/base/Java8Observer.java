/*
 * Logs the owner's current lifecycle state at each lifecycle callback, at error level, under a
 * Logger tag set per instance. Observers attached to different owners can be told apart in the log
 * by that tag.
 */
package com.rensato.arch.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 按标签记录生命周期状态的观察者
 * </pre>
 */
public class Java8Observer implements DefaultLifecycleObserver, Serializable {
    /**
     * Passed to Logger.t on every callback; set once in the constructor.
     */
    private String tag;

    public Java8Observer(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The state is read after the registry has moved, so onCreate logs CREATED.
        Logger.t(tag).e(owner.getLifecycle().getCurrentState().name());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Logger.t(tag).e(owner.getLifecycle().getCurrentState().name());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // After a pause the owner is back in STARTED, so onPause logs STARTED. In the same way
        // onStop logs CREATED.
        Logger.t(tag).e(owner.getLifecycle().getCurrentState().name());
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Logger.t(tag).e(owner.getLifecycle().getCurrentState().name());
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Logger.t(tag).e(owner.getLifecycle().getCurrentState().name());
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Logger.t(tag).e(owner.getLifecycle().getCurrentState().name());
    }
}
