/*
 * Makes a WebView report vertical drags to a nested-scrolling parent before and after its own
 * scrolling. Each move's delta is offered to the parent first. The method then works out how much
 * the page could scroll, clamped only at the top at 0, and reports the rest. The event reaches the
 * WebView only when the parent neither consumed anything nor moved the view. Otherwise the
 * WebView's own gesture is cancelled once, and restarted with a synthetic DOWN when the parent
 * stops taking movement. nestedOffsetY adds up how far the view moved in the window during the
 * gesture, so event coordinates stay consistent.
 */
package com.rensato.com_res.weight.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild
{
    /**
     * Reused on every move: scrollConsumed receives the parent's pre-scroll consumption, and
     * scrollOffset receives the view's window offset from both dispatches.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    public final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    public int lastY;
    public int nestedOffsetY;
    /**
     * True between sending ACTION_CANCEL to the WebView and handing it a restarting ACTION_DOWN.
     */
    public boolean cancelSent;

    public NestedScrollWebView(Context context)
    {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean returnValue = false;
        MotionEvent eventCopy = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
        {
            // Each gesture starts with no accumulated offset.
            nestedOffsetY = 0;
        }
        // y is read before any shift, so deltas use the view's current coordinates, while both
        // events are shifted by the offset built up so far.
        int y = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        eventCopy.offsetLocation(0, nestedOffsetY);
        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
                // lastY 400 and y 380 give deltaY 20, a finger moving up.
                int deltaY = lastY - y;
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset))
                {
                    deltaY -= scrollConsumed[1];
                    eventCopy.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Moving lastY by the window offset keeps the next delta from counting the view's
                // own movement as finger movement.
                lastY = y - scrollOffset[1];
                int oldY = getScrollY();
                // Only an estimate, since the real scrolling happens in the WebView's super call.
                // With scrollY 10 and deltaY -30, newScrollY is 0, dyConsumed is -10 and
                // dyUnconsumed -20 goes to the parent. The bottom limit is not checked.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                // NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset))
                {
                    lastY -= scrollOffset[1];
                    eventCopy.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                
                // Do the normal scrolling if we didn't consume.
                if (scrollConsumed[1] == 0 && scrollOffset[1] == 0)
                {
                    if (cancelSent)
                    {
                        cancelSent = false;
                        // After a cancel, the WebView gets this move as a DOWN, so its own gesture
                        // starts again from here rather than from before the parent took over.
                        eventCopy.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(eventCopy);
                    } else
                    {
                        returnValue = super.onTouchEvent(eventCopy);
                    }
                    eventCopy.recycle();
                    return returnValue;
                }
                
                // Cancel the WebView's own touch handling
                if (!cancelSent)
                {
                    cancelSent = true;
                    // Sent once per takeover. It has zero times and coordinates, and only its
                    // action matters to the WebView.
                    MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    super.onTouchEvent(cancelEvent);
                }
                
                break;
            case MotionEvent.ACTION_DOWN:
                cancelSent = false;
                lastY = y;
                // The nested scroll starts on each DOWN, and the event still goes to the WebView
                // so taps and links keep working.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Pointer changes, cancel and up all end the nested scroll. This method dispatches
                // no fling. Other actions return false without reaching the WebView.
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
        }
        return returnValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNestedScrollingEnabled()
    {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled)
    {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean startNestedScroll(int axes)
    {
        return childHelper.startNestedScroll(axes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopNestedScroll()
    {
        childHelper.stopNestedScroll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNestedScrollingParent()
    {
        return childHelper.hasNestedScrollingParent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow)
    {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow)
    {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed)
    {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY)
    {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
