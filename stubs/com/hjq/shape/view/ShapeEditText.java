/*
 * Replacement of ShapeView's ShapeEditText (com.hjq.shape, not served): a plain AppCompatEditText;
 * the layouts give it an ordinary background.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context) {
        this(context, null);
    }

    /**
     * The shape attributes are ignored, unlike ShapeView, which draws them.
     */
    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }
}
