/*
 * Finds the process's ActivityThread and Application through reflection on
 * android.app.ActivityThread. getActivityThread tries the static sCurrentActivityThread field
 * first and the currentActivityThread method second; each logs its failures with tag AppGlobals
 * and returns null. getApplicationFromThread calls getApplication on that thread object, and this
 * is the route AppContext uses. getCurrentApplication calls the static currentApplication method
 * instead and caches the result in the application field.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppGlobals {
    public static Application application;

    /**
     * The method is tried only when the field read returns null or fails.
     */
    public static Object getActivityThread() {
        Object result = getActivityThreadFromField();
        return result != null ? result : getActivityThreadFromMethod();
    }

    @SuppressLint("PrivateApi")
    public static Object getActivityThreadFromField() {
        Object result = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Field field = activityThreadClass.getDeclaredField("sCurrentActivityThread");
            // The field is not public, so access is opened before reading; the receiver is null
            // because the field is static.
            field.setAccessible(true);
            result = field.get(null);
        } catch (Throwable e) {
            Logger.t("AppGlobals").e("getActivityThreadInActivityThreadStaticField: " + e.getMessage());
        }
        return result;
    }

    @SuppressLint("PrivateApi")
    public static Object getActivityThreadFromMethod() {
        Object result = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentActivityThread");
            result = method.invoke(null);
        } catch (Throwable e) {
            Logger.t("AppGlobals").e("getActivityThreadInActivityThreadStaticMethod: " + e.getMessage());
        }
        return result;
    }

    @SuppressLint("PrivateApi")
    public static Application getCurrentApplication() {
        // Queries only when nothing is cached; a null result stays uncached, so the next call
        // queries again.
        if (application == null) {
            try {
                Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                application = (Application) method.invoke(null, new Object[0]);
                if (application == null) {
                    return null;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            } catch (NoSuchMethodException e3) {
                e3.printStackTrace();
            } catch (ClassNotFoundException e4) {
                e4.printStackTrace();
            }
        }
        return application;
    }

    @SuppressLint("PrivateApi")
    public static Application getApplicationFromThread() {
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            // Works from the thread object and never touches this class's application field, so
            // the result is not cached here.
            Object currentActivityThread = getActivityThread();
            if (currentActivityThread == null) {
                return null;
            }
            // A null application from the thread yields null; any reflection or cast failure is
            // printed and also yields null.
            Object application = activityThread.getMethod("getApplication").invoke(currentActivityThread);
            if (application == null) {
                return null;
            }
            return (Application)application;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
