/*
 * Contract for looking up drawables and colors by id and system services by class.
 */
package com.rensato.com_base.base;

import android.graphics.drawable.Drawable;

/**
 * 资源获取
 */
public interface KeyHandler {

    Drawable getDrawable(int id);

    int getColor(int id);

    Object getSystemService(Class clazz);
}
