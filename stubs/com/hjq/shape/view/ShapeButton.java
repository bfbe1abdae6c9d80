/*
 * Replacement of ShapeView's ShapeButton (com.hjq.shape, not served): a plain Button; the
 * layouts give it an ordinary background.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context) {
        this(context, null);
    }

    /**
     * The shape attributes are ignored, unlike ShapeView, which draws them.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
