/*
 * Static default bodies for ViewBinder hooks. The view and activity binding hooks do nothing, and
 * toast shows the text through Toaster.
 */
package com.rensato.com_base.base;

import android.app.Activity;
import android.view.View;

import com.hjq.toast.Toaster;

/**
 * {@link ViewBinder} 的实现：绑定钩子默认不做事
 */
public final class ActivityBinder {

    public static void initView(ViewBinder host, View view) {
    }

    public static void bindView(ViewBinder host, View view) {
    }

    public static void attachView(ViewBinder host, View view) {
    }

    public static void toast(ViewBinder host, CharSequence content) {
        Toaster.show(content);
    }

    public static void bindActivity(ViewBinder host, Activity activity) {
    }

    public static void unbindActivity(ViewBinder host, Activity activity) {
    }
}
