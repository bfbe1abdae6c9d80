/*
 * Static implementations of ViewEvents that make the host the click listener of the views they
 * find or receive. ViewUtils.onClick then forwards each click to the host's onClickEvent.
 */
package com.rensato.com_base.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * {@link ViewEvents} 的实现：点击统一转给 onClickEvent
 */
public final class ViewUtils {

    public static void setIds(ViewEvents host, int... ids) {
        for (int id : ids) {
            // An id with no matching view is skipped rather than failing.
            View view = host.findViewById(id);
            if (view != null) {
                view.setOnClickListener(host);
            }
        }
    }

    public static void setViews(ViewEvents host, View... views) {
        for (View view : views) {
            // Null entries are skipped.
            if (view != null) {
                view.setOnClickListener(host);
            }
        }
    }

    public static void setMargins(ViewEvents host, View view, int l, int t, int r, int b) {
        // A view whose layout params are null or not MarginLayoutParams is left unchanged;
        // requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(l, t, r, b);
            view.requestLayout();
        }
    }

    public static void onClick(ViewEvents host, View view) {
        host.onClickEvent(view);
    }

    /**
     * Default no-op for hosts without their own click handling.
     */
    public static void onClickEvent(ViewEvents host, View view) {
    }

    /** 在 view 内查找 id 对应的控件并设置点击 */
    public static void setClickListener(ViewEvents host, View view, int id) {
        // Searches only inside view and view itself, so ids outside it are not bound.
        View child = view.findViewById(id);
        if (child != null) {
            child.setOnClickListener(host);
        }
    }
}
