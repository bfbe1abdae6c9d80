/*
 * Replacement of ShapeView's ShapeCheckBox (com.hjq.shape, not served): a plain CheckBox; the
 * layouts give it an ordinary look.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ShapeCheckBox extends AppCompatCheckBox {

    public ShapeCheckBox(Context context) {
        this(context, null);
    }

    /**
     * The shape attributes are ignored, unlike ShapeView, which draws them.
     */
    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
