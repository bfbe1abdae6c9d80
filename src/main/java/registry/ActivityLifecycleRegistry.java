/*
 * Keeps at most one ActivityLifecycleCallbacks registered on the application through this
 * registry, swapping out the previous one on each set.
 */
package registry;

import android.app.Application;

import runtime.AppRuntime;

/**
 * 在应用上注册 Activity 生命周期回调（只注册一次）
 */
public final class ActivityLifecycleRegistry {

    private static final ActivityLifecycleRegistry INSTANCE = new ActivityLifecycleRegistry();

    private Application.ActivityLifecycleCallbacks mCallbacks;

    public static ActivityLifecycleRegistry getInstance() {
        return INSTANCE;
    }

    public void setLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        // Needs AppRuntime.attach to have run first, or getContext is null.
        Application application = (Application) AppRuntime.getInstance().getContext().getApplicationContext();
        // Unregistering first means passing the same callbacks again does not register them twice.
        if (mCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(mCallbacks);
        }
        mCallbacks = callbacks;
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
