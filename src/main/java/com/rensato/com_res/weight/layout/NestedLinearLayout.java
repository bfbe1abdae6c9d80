/*
 * Makes a LinearLayout act as both a nested-scrolling parent and a nested-scrolling child. It
 * passes nested scroll and fling events from its descendants up to its own ancestors unchanged. It
 * turns its own vertical drags into nested scroll events and never scrolls its own content.
 * onTouchEvent tracks one active pointer, lastMotionY and a velocity tracker. Once a drag passes
 * the touch slop, it stops the parent from intercepting and reports all leftover movement as
 * unconsumed; on up or cancel it may fling, then calls endDrag. The velocity tracker is created
 * lazily at the start of each touch event and released by endDrag or by
 * requestDisallowInterceptTouchEvent(true).
 */
package com.rensato.com_res.weight.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedLinearLayout extends LinearLayout implements NestedScrollingParent, NestedScrollingChild
{
    /**
     * onTouchEvent writes the literal -1 instead of this constant when it resets activePointerId.
     */
    public static final int INVALID_POINTER = -1;
    public final float maxFlingVelocity;
    public final float minFlingVelocity;
    public final float touchSlop;
    public int activePointerId;
    public int lastMotionY;
    public boolean isBeingDragged;
    public VelocityTracker velocityTracker;

    public final NestedScrollingChildHelper childHelper;
    public final NestedScrollingParentHelper parentHelper;
    /**
     * In onTouchEvent, scrollOffset receives the amounts the parent consumed and scrollConsumed
     * receives the view's offset in the window, the reverse of what the names suggest. Both arrays
     * are reused on every move.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];

    public NestedLinearLayout(Context context)
    {
        this(context, null);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // A LinearLayout with no background normally skips onDraw; this turns drawing back on.
        this.setWillNotDraw(false);
        this.childHelper = new NestedScrollingChildHelper(this);
        this.parentHelper = new NestedScrollingParentHelper(this);
        // Goes to the child helper, so the dispatch calls below reach an ancestor only while this
        // is enabled.
        this.setNestedScrollingEnabled(true);
        // Values come from ViewConfiguration scaled for screen density: the slop is in pixels and
        // the fling limits in pixels per second.
        this.touchSlop = (float) ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        this.maxFlingVelocity = (float) ViewConfiguration.get(this.getContext()).getScaledMaximumFlingVelocity();
        this.minFlingVelocity = (float) ViewConfiguration.get(this.getContext()).getScaledMinimumFlingVelocity();
    }

    /**
     * Clears the drag flag, releases the tracker and ends the nested scroll started on ACTION_DOWN
     * or in onNestedScrollAccepted.
     */
    public final void endDrag()
    {
        this.isBeingDragged = false;
        this.recycleVelocityTracker();
        this.stopNestedScroll();
    }

    /**
     * The view has no content of its own to fling, so consumed is sent as false whenever the parent
     * declines the pre-fling, letting ancestors fling.
     */
    public final void fling(int velocityY)
    {
        float velocity = (float) velocityY;
        if (!this.dispatchNestedPreFling(0.0f, velocity))
        {
            this.dispatchNestedFling(0.0f, velocity, false);
        }
    }

    public final void initVelocityTracker()
    {
        if (this.velocityTracker == null)
        {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Only acts when the pointer lifting is the active one. Another pointer then takes over: with
     * two fingers, if index 0 lifts, index 1 becomes active. lastMotionY is reset to that
     * pointer's y and the tracker is cleared, so the switch causes no jump in delta or velocity.
     */
    public final void onSecondaryPointerUp(MotionEvent ev)
    {
        // The index of the pointer going up, as getActionIndex gives it.
        int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (ev.getPointerId(pointerIndex) == this.activePointerId)
        {
            int newPointerIndex;
            if (pointerIndex == 0)
            {
                newPointerIndex = 1;
            } else
            {
                newPointerIndex = 0;
            }

            this.lastMotionY = (int) ev.getY(newPointerIndex);
            this.activePointerId = ev.getPointerId(newPointerIndex);
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null)
            {
                tracker.clear();
            }
        }

    }

    public final void recycleVelocityTracker()
    {
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null)
        {
            tracker.recycle();
            this.velocityTracker = null;
        }

    }

    /**
     * Returns the axes parentHelper recorded in onNestedScrollAccepted.
     */
    public int getNestedScrollAxes()
    {
        return this.parentHelper.getNestedScrollAxes();
    }

    public boolean hasNestedScrollingParent()
    {
        return this.childHelper.hasNestedScrollingParent();
    }

    public boolean isNestedScrollingEnabled()
    {
        return this.childHelper.isNestedScrollingEnabled();
    }

    /**
     * As a parent it passes each child's fling straight to its own ancestors and returns their
     * answer.
     */
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed)
    {
        return this.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY)
    {
        return this.dispatchNestedPreFling(velocityX, velocityY);
    }

    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed)
    {
        // The child's consumed array goes up unchanged, so whatever the ancestors consume lands
        // directly in the child's array. No window offset is asked for.
        this.dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
    {
        this.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes)
    {
        // Records the accepted axes, then starts its own vertical nested scroll (2 is
        // ViewCompat.SCROLL_AXIS_VERTICAL) so the relayed events have an ancestor to reach.
        this.parentHelper.onNestedScrollAccepted(child, target, axes);
        this.startNestedScroll(2);
    }

    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes)
    {
        boolean accepted = true;
        // Only the vertical bit matters: axes 1 (horizontal only) is refused, while 2 or 3 is
        // accepted.
        if ((axes & 2) == 0)
        {
            accepted = false;
        }

        return accepted;
    }

    public void onStopNestedScroll(@NonNull View target)
    {
        this.parentHelper.onStopNestedScroll(target);
        this.stopNestedScroll();
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event)
    {
        // Works on a copy so the offsetLocation shifts below do not change the event given to the
        // velocity tracker. The method always returns true, so this view receives the whole
        // gesture. Action codes are 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 5 POINTER_DOWN and 6
        // POINTER_UP; UP and CANCEL both fall through to the finishing block after the MOVE
        // branch, and other codes only break out.
        MotionEvent mv = MotionEvent.obtain(event);
        this.initVelocityTracker();
        int action = mv.getActionMasked();
        label73:
        {
            if (action != 0)
            {
                if (action != 1)
                {
                    if (action != 2)
                    {
                        if (action != 3)
                        {
                            if (action != 5)
                            {
                                if (action != 6)
                                {
                                    break label73;
                                }

                                // After a possible pointer switch, lastMotionY is read again from
                                // whichever pointer is active now.
                                this.onSecondaryPointerUp(mv);
                                this.lastMotionY = (int) mv.getY(mv.findPointerIndex(this.activePointerId));
                                break label73;
                            }

                            // On POINTER_DOWN the new finger becomes the active pointer; action is
                            // reused here to hold its index.
                            action = mv.getActionIndex();
                            this.lastMotionY = (int) mv.getY(action);
                            this.activePointerId = mv.getPointerId(action);
                            break label73;
                        }
                    } else
                    {
                        // action now holds the active pointer's index; -1 means that pointer is
                        // not in this event, so the move is ignored.
                        action = mv.findPointerIndex(this.activePointerId);
                        if (action != -1)
                        {
                            int y = (int) mv.getY(action);
                            // Positive when the finger moves up: lastMotionY 500 and y 480 give dy
                            // 20.
                            int dy = this.lastMotionY - y;
                            int scrollDelta = dy;
                            if (this.dispatchNestedPreScroll(0, dy, this.scrollOffset, this.scrollConsumed))
                            {
                                // The parent gets the first chance at the movement; scrollDelta
                                // keeps what it did not consume, and the copy is shifted by the
                                // view's window offset.
                                scrollDelta = dy - this.scrollOffset[1];
                                dy = this.scrollConsumed[1];
                                mv.offsetLocation(0.0F, (float) dy);
                            }

                            // The slop test uses the raw finger movement, not the leftover after
                            // pre-scroll. Once past the slop, the parent may no longer intercept,
                            // and the slop is taken out of the first delta so the scroll does not
                            // jump. With slop 16, 20 becomes 4 and -20 becomes -4, truncated to
                            // int.
                            if (!this.isBeingDragged && Math.abs(this.lastMotionY - y) > this.touchSlop)
                            {
                                ViewParent parent = this.getParent();
                                if (parent != null)
                                {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }

                                this.isBeingDragged = true;
                                if (scrollDelta > 0)
                                {
                                    scrollDelta = (int) ((float) scrollDelta - this.touchSlop);
                                } else
                                {
                                    scrollDelta = (int) ((float) scrollDelta + this.touchSlop);
                                }
                            }

                            if (this.isBeingDragged)
                            {
                                // While dragging, the whole leftover is reported as unconsumed
                                // with zero consumed, since the layout has nothing of its own to
                                // scroll. lastMotionY is reduced by the window offset so the next
                                // delta is measured from the view's moved position.
                                this.velocityTracker.addMovement(event);
                                this.lastMotionY = y - this.scrollConsumed[1];
                                if (this.dispatchNestedScroll(0, 0, 0, scrollDelta, this.scrollConsumed))
                                {
                                    this.lastMotionY -= this.scrollConsumed[1];
                                    scrollDelta = this.scrollConsumed[1];
                                    mv.offsetLocation(0.0F, (float) scrollDelta);
                                }
                            }
                        }
                        break label73;
                    }
                }

                if (this.isBeingDragged)
                {
                    // Velocity is in pixels per second, capped at the maximum. It is negated
                    // because a finger moving up gives negative velocity but a positive scroll
                    // direction: -3000 becomes fling(3000). action is reused to hold the velocity
                    // as an int.
                    this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                    action = (int) this.velocityTracker.getYVelocity(this.activePointerId);
                    if (Math.abs(action) > this.minFlingVelocity)
                    {
                        this.fling(-action);
                    }
                }

                this.activePointerId = -1;
                this.endDrag();
            } else
            {
                // The tracker gets the original event, and the first pointer becomes the active
                // one.
                this.velocityTracker.addMovement(event);
                this.lastMotionY = (int) mv.getY();
                this.activePointerId = mv.getPointerId(0);
                this.startNestedScroll(2);
            }
        }

        mv.recycle();
        return true;
    }

    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
        if (disallowIntercept)
        {
            // A descendant taking over the gesture drops the tracker; initVelocityTracker at the
            // start of the next onTouchEvent creates a fresh one.
            this.recycleVelocityTracker();
        }

        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void setNestedScrollingEnabled(boolean enabled)
    {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    public boolean startNestedScroll(int axes)
    {
        return this.childHelper.startNestedScroll(axes);
    }

    public void stopNestedScroll()
    {
        this.childHelper.stopNestedScroll();
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);

    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);

    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }
}
