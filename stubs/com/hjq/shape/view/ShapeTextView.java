/*
 * Replacement of ShapeView's ShapeTextView (com.hjq.shape, not served): a plain TextView; the
 * layouts give it an ordinary background.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    /**
     * The shape attributes are ignored, unlike ShapeView, which draws them.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
