/*
 * Thin static wrappers over ARouter's log, debug and init calls.
 */
package routing;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由初始化
 */
public final class ARouterHelper {

    public static void openLog() {
        ARouter.openLog();
    }

    public static void openDebug() {
        ARouter.openDebug();
    }

    /**
     * Enable logging and debug mode before this, since ARouter applies them at init.
     */
    public static void init(Application application) {
        ARouter.init(application);
    }
}
