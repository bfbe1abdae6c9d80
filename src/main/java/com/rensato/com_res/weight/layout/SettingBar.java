/*
 * Settings row built in code from three children of a FrameLayout: a left label, a right label and
 * a 1px divider at the bottom. The constructor first lays out the children and padding, then
 * applies the bar_* XML attributes: texts, start/end drawables and divider visibility. Callers
 * later change the texts through chained setters or reach the left TextView directly.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rensato.com_res.R;

/**
 * 设置栏：左侧文字（可带图标）、右侧文字（可带图标）与底部分割线（bar_* 属性）
 */
public class SettingBar extends FrameLayout {

    /**
     * Created once in the constructor; every text setter and getter goes through these two views.
     */
    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp converted to pixels; at density 3 this is 48px of padding, and half of it, 24px, is
        // the gap between text and icon.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mLeftView = new TextView(context);
        mRightView = new TextView(context);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mRightView.setTextColor(Color.parseColor("#999999"));
        mLeftView.setCompoundDrawablePadding(padding / 2);
        mRightView.setCompoundDrawablePadding(padding / 2);
        // START and END gravity put the labels at opposite ends, and they swap sides in
        // right-to-left layouts.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#ECECEC"));
        // FrameLayout places children inside its padding, so this 1px line sits above the bottom
        // padding rather than at the very edge.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setPadding(padding, padding, padding, padding);

        // The one-argument constructor passes null attrs, in which case every lookup below returns
        // its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        setLeftText(array.getString(R.styleable.SettingBar_bar_leftText));
        setRightText(array.getString(R.styleable.SettingBar_bar_rightText));
        // The left icon goes on the start side and the right icon on the end side, each at its
        // intrinsic size; a missing attribute gives null, which means no icon.
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(array.getDrawable(R.styleable.SettingBar_bar_leftDrawable), null, null, null);
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, array.getDrawable(R.styleable.SettingBar_bar_rightDrawable), null);
        // The divider shows unless bar_lineVisible is false; GONE takes it out of layout entirely.
        line.setVisibility(array.getBoolean(R.styleable.SettingBar_bar_lineVisible, true) ? VISIBLE : GONE);
        // TypedArray must be recycled after reading; nothing may be read from array after this.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    /**
     * Returns "" rather than null when no right text was set, because TextView stores null text as
     * empty.
     */
    public String getRightText() {
        return mRightView.getText().toString();
    }
}
