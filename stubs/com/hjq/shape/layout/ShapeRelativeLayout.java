/*
 * Replacement of ShapeView's ShapeRelativeLayout (com.hjq.shape, not served): a plain RelativeLayout;
 * the layouts give it an ordinary background.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShapeRelativeLayout extends RelativeLayout {

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * The shape attributes are ignored, unlike ShapeView, which draws them.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
