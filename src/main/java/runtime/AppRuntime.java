/*
 * Holds the application context and creates component module initializers by class name through
 * reflection, so modules need no compile-time link. attach must come before init and getContext;
 * init sets the app-wide Application on each call but creates modules only while the module list
 * is empty. The other lifecycle hooks only log, and onTerminate clears the module list so a later
 * init would create them again.
 */
package runtime;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import app.util.AppContext;
import module.BaseModuleInit;

/**
 * 应用运行时：持有应用上下文，创建各组件模块的初始化入口，并接收应用级的生命周期事件
 */
public final class AppRuntime {

    /** 组件模块的初始化类（组件之间不直接依赖，按类名创建） */
    private static final String[] MODULE_INITS = {"com.rensato.main.ModuleInit"};

    private static final AppRuntime INSTANCE = new AppRuntime();

    private final List<BaseModuleInit> mModules = new ArrayList<>();
    private Context mContext;

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public void attach(Context base) {
        mContext = base;
    }

    public Context getContext() {
        return mContext;
    }

    public void init() {
        AppContext.setApplication((Application) mContext.getApplicationContext());
        // If every module failed, the list stays empty and the next init tries again.
        if (!mModules.isEmpty()) {
            return;
        }
        for (String name : MODULE_INITS) {
            try {
                // Each class needs an accessible no-argument constructor; a class that is not a
                // BaseModuleInit fails the cast with an uncaught ClassCastException, and
                // exceptions from onCreate also propagate.
                BaseModuleInit module = (BaseModuleInit) Class.forName(name).getDeclaredConstructor().newInstance();
                module.onCreate();
                // Added only after onCreate returns, so a failed module is not kept.
                mModules.add(module);
            } catch (ReflectiveOperationException e) {
                Logger.e(e, "module init " + name);
            }
        }
    }

    /** 所有界面都已退到后台 */
    public void onBackground() {
        Logger.d("app in background");
    }

    public void onTerminate() {
        mModules.clear();
    }

    public void onLowMemory() {
        Logger.w("low memory");
    }

    public void onTrimMemory(int level) {
        Logger.w("trim memory " + level);
    }
}
