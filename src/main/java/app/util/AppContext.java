/*
 * Static helpers built around the running Application. The Application is looked up lazily through
 * AppGlobals and cached, then used for package-manager queries about debuggability, labels,
 * install state, enabled state and versions. When a package name is empty or not found, version
 * lookups fall back to the VERSION_CODE or VERSION_NAME constants read by reflection from
 * BuildConfig. The class also holds reflection helpers for generic type arguments and a check for
 * live activities. Methods that call getApplication outside a broad catch throw
 * NullPointerException if no Application can be found.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.BuildConfig;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * Returns the cached instance; otherwise it asks AppGlobals for the Application held by the
     * current ActivityThread, caches it through setApplication, and throws if that lookup also
     * yields null.
     */
    public static Application getApplication() {
        if (null != application) {
            return application;
        }
        setApplication(AppGlobals.getApplicationFromThread());
        if (null == application) {
            throw new NullPointerException("reflection failed.");
        }
        return application;
    }

    public static Application getContext() {
        return getApplication();
    }

    public static boolean isDebug() {
        return isAppDebuggable();
    }

    /**
     * Reads BuildConfig.VERSION_CODE by reflection and returns 0 when the field is absent, null or
     * not an Integer.
     */
    public static int getVersionCodeConstant() {
        Object version = getStaticFieldValue("VERSION_CODE");
        if (null == version || !(version instanceof Integer)) {
            return 0;
        }
        return (int)version;
    }

    public static String getVersionNameConstant() {
        Object version = getStaticFieldValue("VERSION_NAME");
        if (null == version || !(version instanceof String)) {
            return "";
        }
        return (String)version;
    }

    public static boolean isAppDebuggable() {
        try {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. Any exception, including the one
            // getApplication throws when no Application is found, yields false.
            return (getApplication().getApplicationInfo().flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same flag test for another package; an empty name, an unknown package or any other Throwable
     * yields false.
     */
    public static boolean isPackageDebuggable(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            PackageManager pm = getApplication().getPackageManager();
            return (pm.getApplicationInfo(pkg, 0).flags & 2) != 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getPackageName2() {
        return getApplication().getPackageName();
    }

    /**
     * Returns the package's display label from the package manager; empty input, a missing package
     * or any Throwable gives an empty string.
     */
    public static String getAppName(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return "";
        }
        try {
            //------------------
            //App Name
            //------------------
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            return null != packageInfo ?
                    packageInfo.applicationInfo.loadLabel(pm).toString() :
                    "";
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the label of the running app, not its package name, by passing that package name to
     * getAppName.
     */
    public static String getAppPackageName() {
        String pkg = getApplication().getPackageName();
        return getAppName(pkg);
    }

    public static boolean isFirstInstall() {
        try {
            PackageManager manager = getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getApplication().getPackageName(), 0);
            // Equal timestamps mean the app has not been updated since install; a
            // NameNotFoundException for the app's own package also counts as a first install.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Reports the enabled flag from ApplicationInfo; an empty name, a missing package or any
     * Throwable from the lookup yields false.
     */
    public static boolean isPackageEnabled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        final PackageManager pm = getApplication().getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(pkgName, 0);
            return info.enabled;
        } catch (Throwable e) {
            return false;
        }
    }

    public static int getAppVersionCode() {
        final String pkg = getApplication().getPackageName();
        return getVersionCodeByPackage(pkg);
    }

    /**
     * Falls back to the BuildConfig constant on an empty name, a null PackageInfo or an unknown
     * package; other exceptions propagate.
     */
    public static int getVersionCodeByPackage(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return getVersionCodeConstant();
        }
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            return null == pi ? getVersionCodeConstant() : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return getVersionCodeConstant();
    }

    public static String getAppVersionName() {
        final String pkg = getApplication().getPackageName();
        return getVersionNameByPackage(pkg);
    }

    /**
     * Works like getVersionCodeByPackage, but any Throwable falls back to the VERSION_NAME
     * constant.
     */
    public static String getVersionNameByPackage(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return getVersionNameConstant();
        }
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            return null == pi ? getVersionNameConstant() : pi.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
            return getVersionNameConstant();
        }
    }

    /**
     * Ignores null, so a failed lookup never clears a cached instance. A different non-null
     * Application replaces the cached one, and an equal one leaves it in place.
     */
    public static void setApplication(Application app) {
        if (null == app) {
            return;
        }
        if (null == application) {
            application = app;
        } else if (application.equals(app)) {
            return;
        } else {
            application = app;
        }
    }

    public static Object getStaticFieldValue(String key) {
        try {
            Field field = BuildConfig.class.getDeclaredField(key);
            // The fields are static, so the argument to get is ignored. Any failure, such as a
            // missing field, returns null, which callers turn into 0 or an empty string.
            return field.get(BuildConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every callback is empty, so a subclass overrides only the ones it needs.
     */
    public static class ActivityLifecycleAdapter {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        // Null-safe: a null, finishing or destroyed activity counts as not alive.
        return null != activity && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Returns the first type argument of the object's direct superclass. It throws
     * ClassCastException if that superclass is not parameterized, and the cast of the result is
     * unchecked.
     */
    public static <T> Class<T> getGenericSuperclassClass(Object obj) {
        return (Class<T>)
                ((ParameterizedType) (obj.getClass().getGenericSuperclass())).
                getActualTypeArguments()[0];
    }

    /**
     * Casts the field's generic type to Class, which holds for fields declared with a plain class
     * type.
     */
    public static <T> Class<T> getFieldGenericClass(Field field) {
        return (Class<T>)field.getGenericType();
    }

    /**
     * Returns the type argument at index of the direct superclass, or null for a null object or a
     * superclass that is not parameterized; an index past the arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static <T> T getSuperclassTypeArgument(Object obj, int index) {
        if (null == obj) {
            return null;
        }
        try {
            return ((T)((ParameterizedType) (obj.getClass().getGenericSuperclass())).
                    getActualTypeArguments()[index]);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
