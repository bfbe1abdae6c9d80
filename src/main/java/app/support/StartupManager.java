/*
 * Process-wide singleton that asks androidx.startup to run ArchInitializer and its dependencies
 * with the app runtime's context. AppInitializer skips any component it has already initialized.
 */
package app.support;

import androidx.startup.AppInitializer;

import com.rensato.arch.ArchInitializer;

import runtime.AppRuntime;

/**
 * 启动管理：确保 androidx.startup 的初始化链（CoreInitializer → ArchInitializer）在其他初始化之前完成；
 * 清单里的 InitializationProvider 已执行过时不会重复
 */
public final class StartupManager {

    private static final StartupManager INSTANCE = new StartupManager();

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        AppInitializer.getInstance(AppRuntime.getInstance().getContext()).initializeComponent(ArchInitializer.class);
    }
}
