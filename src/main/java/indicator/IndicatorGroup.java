/*
 * Drives one or more MagicIndicators from index changes instead of a ViewPager, by replaying the
 * pager callbacks they expect. select either jumps straight to a page, or animates a float
 * position from the current page to the target. In the animated case, ValueAnimator updates become
 * onPageScrolled calls and the animation end reports idle. currentIndex records the last requested
 * page and is updated only after the events are sent. getPositionData is a standalone helper that
 * returns or extrapolates title bounds for an index.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class IndicatorGroup {
    public List<MagicIndicator> indicators = new ArrayList<MagicIndicator>();
    public int currentIndex;
    /**
     * Animation length in milliseconds for smooth selection.
     */
    public int duration = 150;
    public ValueAnimator valueAnimator;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public IndicatorGroup() {
    }

    public IndicatorGroup(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    // Outside the list, extrapolates from the nearest entry by whole widths.
    public static PositionData getPositionData(List<PositionData> positionDataList, int index) {
        // An index inside the list returns the stored entry itself.
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        } else {
            PositionData result = new PositionData();
            PositionData reference;
            int offset;
            // The list must not be empty, since both branches read an entry.
            if (index < 0) {
                reference = positionDataList.get(0);
                offset = index;
            } else {
                reference = positionDataList.get(positionDataList.size() - 1);
                // With 3 entries and index 4, the last entry is used with offset 4 - 3 + 1 = 2, so
                // a left of 200 and width 100 gives 400. Index -1 uses the first entry with offset
                // -1.
                offset = index - positionDataList.size() + 1;
            }
            // Left and right edges (of the title and of its content) shift by offset * width(); top and
            // bottom edges are copied unchanged.
            result.mLeft = reference.mLeft + offset * reference.width();
            result.mTop = reference.mTop;
            result.mRight = reference.mRight + offset * reference.width();
            result.mBottom = reference.mBottom;
            result.mContentLeft = reference.mContentLeft + offset * reference.width();
            result.mContentTop = reference.mContentTop;
            result.mContentRight = reference.mContentRight + offset * reference.width();
            result.mContentBottom = reference.mContentBottom;
            return result;
        }
    }

    public void addIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    /**
     * Each dispatch method forwards the same call to every indicator in insertion order.
     */
    public final void dispatchScrollState(int state) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }


    public final void dispatchScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public final void dispatchSelected(int position) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(position);
        }
    }

    public void select(int i) {
        select(i, true);
    }

    public void select(int i, boolean smooth) {
        // Reselecting the current index sends nothing.
        if (currentIndex == i) {
            return;
        }
        if (smooth) {
            // SETTLING is reported only when no animation is running, so retargeting mid-animation
            // does not send it again.
            if (valueAnimator == null || !valueAnimator.isRunning()) {
                dispatchScrollState(ScrollState.SCROLL_STATE_SETTLING);
            }
            // onPageSelected goes out before any scroll frames.
            dispatchSelected(i);
            float currentPosition = currentIndex;
            // Retargeting starts from the old animation's current value, so the indicator does not
            // jump back. For example, a move from 1 to 3 interrupted at 1.6 restarts from 1.6.
            if (valueAnimator != null) {
                currentPosition = (float) valueAnimator.getAnimatedValue();
                valueAnimator.cancel();
                valueAnimator = null;
            }
            valueAnimator = new ValueAnimator();
            valueAnimator.setFloatValues(currentPosition, i);
            valueAnimator.addUpdateListener(updateListener);
            valueAnimator.addListener(endListener);
            valueAnimator.setInterpolator(interpolator);
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        } else {
            dispatchSelected(i);
            // If an animation is still running, a scroll at the old index is sent before the jump.
            if (valueAnimator != null && valueAnimator.isRunning()) {
                dispatchScrolled(currentIndex, 0.0f, 0);
            }

            dispatchScrollState(ScrollState.SCROLL_STATE_IDLE);
            dispatchScrolled(i, 0.0f, 0);
        }
        // Updated last so the branches above still see the old index.
        currentIndex = i;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        // Passing null restores the default interpolator.
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
    }

    public Animator.AnimatorListener endListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            dispatchScrollState(ScrollState.SCROLL_STATE_IDLE);
            // Clearing the field lets the next smooth select report SETTLING again.
            valueAnimator = null;
        }
    };

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            // The cast truncates toward zero, so 2.4 gives position 2 and offset 0.4.
            int position = (int) value;
            float positionOffset = value - position;
            // For negatives, -0.3 would give position 0 and offset -0.3; this turns it into
            // position -1 and offset 0.7.
            if (value < 0) {
                position--;
                positionOffset += 1.0f;
            }
            // The pixel offset is always 0 because no view width is known here.
            dispatchScrolled(position, positionOffset, 0);
        }
    };
}
