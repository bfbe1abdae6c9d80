/*
 * EditText for fixed-length codes that tells a listener when the text length reaches mMaxLength.
 * The length comes from android:maxLength in XML or from setMaxLength, and the check runs on every
 * text change.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 定长验证码/密码输入框：输入满 maxLength 位时通知监听
 */
public class CodeEditText extends AppCompatEditText {

    /**
     * Default used when neither XML nor setMaxLength provides a value.
     */
    private int mMaxLength = 4;
    private OnTextFinishListener mListener;

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads the raw android:maxLength value, so the completion length matches the limit
            // the framework applies from XML.
            mMaxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", mMaxLength);
        }
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        // Replaces every existing input filter with a single length filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves the length equal to the maximum. With 6, typing the
        // sixth digit fires, and replacing one digit in place fires again.
        if (mListener != null && text.length() == mMaxLength) {
            mListener.onTextFinish(text, text.length());
        }
    }
}
