/*
 * An androidx.startup initializer whose create step initializes the logger and returns no value.
 */
package com.rensato.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import app.util.LoggerInitializer;

/**
 * <pre>
 *     desc   : 第一个初始化者：日志
 * </pre>
 */
public class CoreInitializer implements Initializer<Void> {

    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        LoggerInitializer.initLogger();
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // It has no dependencies, so it can run before any initializer that lists it.
        return Collections.emptyList();
    }
}
