/*
 * Gives a view a rounded background that casts a shadow. setShadowDrawable switches the view to a
 * software layer and installs a private Drawable that paints one rounded rectangle with a Paint
 * shadow layer. The rectangle is shrunk so that the blurred, offset shadow fits inside the view's
 * bounds.
 */
package com.rensato.com_res.weight.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 给控件设置带阴影的圆角背景
 */
public final class ShadowHelper {

    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        // Shadow layers on shapes other than text are not drawn under hardware acceleration on
        // older Android versions, so the view is rendered in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    private static final class ShadowDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final int mRadius;
        private final int mShadowRadius;
        private final int mOffsetX;
        private final int mOffsetY;

        ShadowDrawable(int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            mRadius = radius;
            mShadowRadius = shadowRadius;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            mPaint.setColor(bgColor);
            mPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The rectangle is inset by the shadow radius and shifted against the offset so the
            // shadow stays in bounds. With bounds 0..100, shadow radius 10 and offsetX 4, the
            // shape spans 6..86 and its shadow 10..90, and the blur reaches 0..100.
            mRect.set(getBounds().left + mShadowRadius - mOffsetX, getBounds().top + mShadowRadius - mOffsetY,
                    getBounds().right - mShadowRadius - mOffsetX, getBounds().bottom - mShadowRadius - mOffsetY);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
