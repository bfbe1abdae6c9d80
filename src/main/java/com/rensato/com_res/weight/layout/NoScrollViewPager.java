/*
 * Makes a ViewPager whose swiping can be turned off with setNoScroll. Its one-argument
 * setCurrentItem uses animationEnabled as the smooth-scroll choice; both flags start false.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = false;           // 是否禁止滑动

    public boolean animationEnabled = false;  //设置是否生效动画

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setAnimation(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // Without setAnimation(true), page changes made this way jump with no animation.
        super.setCurrentItem(item, animationEnabled);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //  处理true为消费事件  false为不消费给子Item
        if (noScroll) {
            // Returning false from both touch methods while noScroll is set lets children get
            // every touch and stops the pager from dragging; setCurrentItem still changes pages.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
