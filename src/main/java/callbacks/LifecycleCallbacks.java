/*
 * Single shared instance that forwards activity lifecycle events to AppManager. Created and
 * destroyed activities are added to and removed from its stack, resumed ones become current, and
 * started and stopped events let it track foreground state. On a return from background it also
 * opens the warm-start splash.
 */
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.stack.AppManager;
import router.DramaRouter;

/**
 * Activity 生命周期回调：维护 {@link AppManager} 的界面栈、当前界面与前后台状态
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final LifecycleCallbacks CALLBACKS = new LifecycleCallbacks();

    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return CALLBACKS;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 从后台回到前台：盖上热启动闪屏（闪屏自身启动时界面已恢复，不再触发；从桌面冷启动走启动页）
        if (!AppManager.getInstance().isForeground() && !activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            DramaRouter.startActivity("/home/splash_hot");
        }
        AppManager.getInstance().onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        AppManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        AppManager.getInstance().onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AppManager.getInstance().removeActivity(activity);
    }
}
