/*
 * A TextView that sets itself GONE while its text is null or empty and VISIBLE otherwise, checked
 * again after construction and after every setText call.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 没有文字时自动隐藏的 TextView
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshVisibility();
    }

    private void refreshVisibility() {
        CharSequence text = getText();
        // Only the length is tested, so text made of spaces still counts as text and stays
        // visible.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
