/*
 * Replacement of Toaster (com.hjq.toast, not served): the members the app calls, showing plain
 * android.widget.Toast after the interceptor has seen the text.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static boolean sDebugMode;
    private static ToastLogInterceptor sInterceptor;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void setInterceptor(ToastLogInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(CharSequence text) {
        // Before init this stub drops the text silently, unlike Toaster, which throws
        // IllegalStateException when it has not been initialized.
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        if (sInterceptor != null && sInterceptor.intercept(text)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
    }
}
