/*
 * Supplies the title bar's left, title and right views as plain TextViews and styles them through
 * decorate, which callers apply separately; the new*View methods set no style themselves.
 */
package com.rensato.titlebar.style;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.rensato.titlebar.ITitleBarStyle;

/**
 * 浅色标题栏：深色文字
 */
public class LightBarStyle implements ITitleBarStyle {

    @Override
    public TextView newLeftView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView newTitleView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView newRightView(Context context) {
        return new TextView(context);
    }

    /** 统一文字样式 */
    public void decorate(TextView view, boolean title) {
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Title text is darker than side text, and both colors are parsed from hex strings on
        // every call.
        view.setTextColor(title ? Color.parseColor("#222222") : Color.parseColor("#666666"));
        // Sizes are 17 for the title and 15 for side views, in sp since setTextSize(float) uses
        // scaled pixels; single-line mode keeps long text from growing the bar.
        view.setTextSize(title ? 17 : 15);
        view.setSingleLine(true);
    }
}
