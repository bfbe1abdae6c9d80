/* Replacement of MagicIndicator's LinePagerIndicator (see MagicIndicator): a line under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private float mLineHeight;
    private float mRoundRadius;
    private View mSelected;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float height) {
        mLineHeight = height;
    }

    public void setRoundRadius(float radius) {
        mRoundRadius = radius;
    }

    /**
     * Only the first colour is used, whereas MagicIndicator blends between the listed colours as
     * pages scroll.
     */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
    }

    /** 0 line as wide as the title; other modes draw the same here */
    public void setMode(int mode) {
    }

    /**
     * Both interpolators are ignored here, though MagicIndicator eases the line's ends with them.
     */
    public void setStartInterpolator(Interpolator interpolator) {
    }

    public void setEndInterpolator(Interpolator interpolator) {
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        mSelected = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSelected == null) {
            return;
        }
        mLine.set(mSelected.getLeft(), getHeight() - mLineHeight, mSelected.getRight(), getHeight());
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
