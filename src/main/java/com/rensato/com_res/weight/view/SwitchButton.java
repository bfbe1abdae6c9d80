/*
 * A SwitchCompat with per-state track and thumb tints and a change callback that passes the
 * SwitchButton itself. The constructor installs one platform listener that forwards to the stored
 * listener, so changing the stored listener never replaces the platform one.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关：选中与未选中的轨道、滑块颜色可设
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, checked) -> {
            if (mListener != null) {
                mListener.onCheckedChanged(this, checked);
            }
        });
    }

    /** 选中轨道、选中滑块、未选中轨道、未选中滑块、不可用 */
    public void setColors(int checkedTrack, int checkedThumb, int uncheckedTrack, int uncheckedThumb, int disabled) {
        // The first matching state wins, so disabled beats checked and the empty set is the
        // fallback. Enabled and checked uses checkedTrack; disabled and checked uses disabled.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}};
        setTrackTintList(new ColorStateList(states, new int[]{disabled, checkedTrack, uncheckedTrack}));
        setThumbTintList(new ColorStateList(states, new int[]{disabled, checkedThumb, uncheckedThumb}));
    }

    /**
     * Overloads the inherited setter, because the parameter is this class's own interface; passing
     * null stops forwarding.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * 开关状态变化
     */
    public interface OnCheckedChangeListener {

        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
