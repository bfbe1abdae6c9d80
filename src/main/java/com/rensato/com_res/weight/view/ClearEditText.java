/*
 * EditText that shows a system clear icon at the end side whenever it holds text, and clears the
 * text when that icon is tapped. The view registers itself as its own TextWatcher, so every text
 * change resets the compound drawables. Taps on the icon are caught in onTouchEvent before the
 * normal editing handling.
 */
package com.rensato.com_res.weight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text applied by the superclass constructor, such as XML text, is set before this
        // listener exists, so the icon first appears on the next edit.
        addTextChangedListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end icon, and the hit zone is the rightmost
        // getTotalPaddingEnd pixels. For example, with width 600 and total end padding 80, a
        // finger lifted at x ≥ 520 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingEnd()) {
            // Clearing fires afterTextChanged, which removes the icon again.
            setText("");
            // Consuming the release keeps the tap from also moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replaces all four drawables each time, so any start, top or bottom icon set elsewhere is
        // removed on the next text change.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, s.length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
