/*
 * Contract for finding views and routing their clicks: the host, itself a View.OnClickListener,
 * receives clicks and hands them on to onClickEvent.
 */
package com.rensato.com_base.base;

import android.view.View;

/**
 * 视图查找与点击
 */
public interface ViewEvents extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    void setIds(int... ids);

    void setViews(View... views);

    void setMargins(View view, int l, int t, int r, int b);

    void onClickEvent(View view);

    void setClickListener(View view, int id);
}
