/*
 * Resolves drawables, colors and system services through a Fragment's context via ContextCompat.
 */
package com.rensato.com_base.base;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * {@link KeyHandler} 的实现
 */
public final class ResourceUtils {

    public static Drawable getDrawable(Fragment host, int id) {
        // requireContext() throws IllegalStateException when the Fragment is not attached, so
        // these helpers must run between attach and detach.
        return ContextCompat.getDrawable(host.requireContext(), id);
    }

    public static int getColor(Fragment host, int id) {
        return ContextCompat.getColor(host.requireContext(), id);
    }

    @SuppressWarnings("unchecked")
    public static Object getSystemService(Fragment host, Class clazz) {
        // The raw Class is why the unchecked warning is suppressed; returns null when no service
        // exists for the class.
        return ContextCompat.getSystemService(host.requireContext(), clazz);
    }
}
