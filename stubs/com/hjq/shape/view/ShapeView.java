/*
 * Replacement of ShapeView's ShapeView (com.hjq.shape, not served): a plain View; the layouts give
 * it an ordinary background.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context) {
        this(context, null);
    }

    /**
     * The shape attributes are ignored, unlike ShapeView, which draws them.
     */
    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
