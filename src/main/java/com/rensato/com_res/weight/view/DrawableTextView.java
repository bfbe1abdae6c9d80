/*
 * TextView that forces all compound drawables to one fixed size taken from the drawableWidth and
 * drawableHeight attributes. The size is applied once at the end of construction and again after
 * each call to the relative intrinsic-bounds setter. The non-relative setters are not overridden
 * and do not re-apply it.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensato.com_res.R;

/**
 * 可限定四周图标大小的 TextView（drawableWidth / drawableHeight）
 */
public class DrawableTextView extends AppCompatTextView {

    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        mDrawableWidth = array.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, 0);
        mDrawableHeight = array.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, 0);
        array.recycle();
        // While the superclass constructor runs, both sizes are still 0 and refresh returns early,
        // so XML drawables are only resized here.
        refreshDrawablesSize();
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        // Intrinsic bounds are set first, then replaced by the fixed size.
        refreshDrawablesSize();
    }

    private void refreshDrawablesSize() {
        // Both sizes must be non-zero; with only one attribute set, drawables keep their intrinsic
        // size.
        if (mDrawableWidth == 0 || mDrawableHeight == 0) {
            return;
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // Every side gets the same box without keeping aspect ratio. For example, 20dp at
                // density 3 gives bounds 0,0,60,60.
                drawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight);
            }
        }
        // The plain relative setter keeps the bounds just set and does not call the overridden
        // method, so there is no recursion.
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
