/*
 * TextView whose background is a GradientDrawable built from the rv_* attributes. The constructor
 * sets the fill color, corner radius and stroke, then installs the drawable as the background. The
 * public setters change that drawable in place, and onSizeChanged can override the radius to half
 * the height for a pill shape.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensato.com_res.R;

/**
 * 圆角背景的 TextView：填充色、描边色与圆角（rv_* 属性）
 */
public class RoundTextView extends AppCompatTextView {

    /**
     * Shared by the constructor, the setters and onSizeChanged, so every change lands on the
     * installed background.
     */
    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * Kept because GradientDrawable.setStroke needs the width again each time only the color
     * changes.
     */
    private int mStrokeWidth;
    private boolean mRadiusHalfHeight;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // A missing color attribute gives 0, a fully transparent fill or stroke.
        mBackground.setColor(array.getColor(R.styleable.RoundView_rv_solidColor, 0));
        mBackground.setCornerRadius(array.getDimension(R.styleable.RoundView_rv_cornerRadius, 0));
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        mBackground.setStroke(mStrokeWidth, array.getColor(R.styleable.RoundView_rv_strokeColor, 0));
        mRadiusHalfHeight = array.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        array.recycle();
        // Replaces any background given in XML.
        setBackground(mBackground);
    }

    public void setSolidColor(int color) {
        mBackground.setColor(color);
    }

    public void setStrokeColor(int color) {
        mBackground.setStroke(mStrokeWidth, color);
    }

    public void setCornerRadius(float radius) {
        // When the half-height option is on, the next size change overwrites this value.
        mBackground.setCornerRadius(radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadiusHalfHeight) {
            // For example, a height of 96px gives a radius of 48px, which makes fully rounded
            // ends.
            mBackground.setCornerRadius(h / 2f);
        }
    }
}
