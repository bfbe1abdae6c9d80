/*
 * Contract for view setup hooks, toast messages and binding or unbinding a host Activity.
 */
package com.rensato.com_base.base;

import android.app.Activity;
import android.view.View;

/**
 * 视图与宿主的绑定钩子，以及提示
 */
public interface ViewBinder {

    void initView(View view);

    void bindView(View view);

    void attachView(View view);

    void toast(CharSequence content);

    void bindActivity(Activity activity);

    void unbindActivity(Activity activity);
}
