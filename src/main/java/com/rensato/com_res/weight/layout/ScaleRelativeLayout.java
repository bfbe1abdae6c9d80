/*
 * RelativeLayout that shrinks slightly while pressed. setPressed sets both scale axes to 0.98
 * while the view is pressed and clickable, and back to 1 otherwise.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 按下时缩小的 RelativeLayout
 */
public class ScaleRelativeLayout extends RelativeLayout {

    public ScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Non-clickable layouts keep scale 1. At 0.98, a 200px-tall layout draws about 196px tall
        // around its pivot, which is the center by default.
        float scale = pressed && isClickable() ? 0.98f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
