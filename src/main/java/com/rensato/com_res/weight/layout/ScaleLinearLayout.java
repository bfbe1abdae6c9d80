/*
 * LinearLayout that shrinks slightly while pressed. setPressed sets both scale axes to 0.98 while
 * the view is pressed and clickable, and back to 1 otherwise.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 按下时缩小的 LinearLayout
 */
public class ScaleLinearLayout extends LinearLayout {

    public ScaleLinearLayout(Context context) {
        this(context, null);
    }

    public ScaleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // A non-clickable layout stays at full size even when marked pressed. Scaling is about the
        // view's pivot (its center by default), so a 300px-wide layout draws about 294px wide
        // while held.
        float scale = pressed && isClickable() ? 0.98f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
