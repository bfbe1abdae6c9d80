/*
 * A bar of three TextViews placed at start, center and end in a FrameLayout, with a one-pixel
 * divider along the bottom. The views come from the static default style at construction time.
 * Clicks on them are routed to one OnTitleBarListener, and icons are set as each view's start
 * compound drawable. Setters return the bar for chaining.
 */
package com.rensato.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rensato.titlebar.style.LightBarStyle;

/**
 * 标题栏：左侧（返回）、中间标题、右侧三个文字控件，图标画在文字左边，底部一条分割线
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Read only in the constructor, so setDefaultStyle affects bars created after the call, not
     * existing ones.
     */
    private static ITitleBarStyle sDefaultStyle = new LightBarStyle();

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp in pixels, for example 36 at density 3. This value sets the side padding; a third
        // of it (12) sets the icon gap, and it also sizes the default back icon (18 by 48).
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mLeftView = sDefaultStyle.newLeftView(context);
        mTitleView = sDefaultStyle.newTitleView(context);
        mRightView = sDefaultStyle.newRightView(context);
        TextView[] views = {mLeftView, mTitleView, mRightView};
        int[] gravities = {Gravity.START, Gravity.CENTER, Gravity.END};
        for (int i = 0; i < views.length; i++) {
            // Only a LightBarStyle gets the extra decoration, and the second flag is true only for
            // the middle title view.
            if (sDefaultStyle instanceof LightBarStyle) {
                ((LightBarStyle) sDefaultStyle).decorate(views[i], i == 1);
            }
            views[i].setPadding(padding, 0, padding, 0);
            views[i].setCompoundDrawablePadding(padding / 3);
            views[i].setOnClickListener(this);
            // FrameLayout children overlap, so the title is centered on the full width rather than
            // between the side views.
            addView(views[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    gravities[i] | Gravity.CENTER_VERTICAL));
        }
        mLineView = new View(context);
        mLineView.setBackgroundColor(Color.parseColor("#ECECEC"));
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        // The minimum height is 48dp, for example 144 pixels at density 3.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // 左侧默认的返回图标（占位：深灰色竖条）
        GradientDrawable back = new GradientDrawable();
        back.setColor(Color.parseColor("#FF333333"));
        back.setSize(padding / 2, padding * 4 / 3);
        // Every bar starts with this left icon; pass null or 0 to setLeftIcon to remove it.
        setLeftIcon(back);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored.
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(this);
        } else if (view == mTitleView) {
            mListener.onTitleClick(this);
        } else if (view == mRightView) {
            mListener.onRightClick(this);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }


    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getString(id));
    }

    public CharSequence getLeftTitle() {
        return mLeftView.getText();
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getString(id));
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        setIcon(mLeftView, drawable);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        // Resource id 0 clears the icon instead of loading a drawable.
        return setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public Drawable getLeftIcon() {
        // Index 0 is the start drawable, the slot that setIcon fills; it is null when no icon is
        // set.
        return mLeftView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setRightIcon(Drawable drawable) {
        setIcon(mRightView, drawable);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public Drawable getRightIcon() {
        return mRightView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setLineVisible(boolean visible) {
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        mLineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    private static void setIcon(TextView view, Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are set to
            // its intrinsic size first; a drawable with empty bounds would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawablesRelative(drawable, null, null, null);
    }
}
