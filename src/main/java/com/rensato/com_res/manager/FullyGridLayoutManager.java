/*
 * Sizes a grid RecyclerView to its whole content by measuring every item during onMeasure. For
 * each position, onMeasure calls measureItem, which fetches the view from the recycler, measures
 * it and writes its size with margins into the shared measuredSize array before recycling it. The
 * first item of each span group adds to the main-axis total, and item 0 alone sets the cross-axis
 * size. An EXACTLY spec overrides either computed value.
 */
package com.rensato.com_res.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer reused by every measureItem call in onMeasure, with width at index 0 and
     * height at index 1; it only ever holds the last measured item's size.
     */
    public final int[] measuredSize = new int[2];
    public final RecyclerView.State layoutState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Leaves outSize untouched when position is at or past the item count, or when fetching or
     * measuring throws; in the throwing case the stack trace is printed and the previous item's
     * size stays in outSize.
     */
    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthMeasureSpec, int heightMeasureSpec, int[] outSize) {
        if (position < getItemCount()) {
            try {
                final View view = recycler.getViewForPosition(position);
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The manager's padding is taken off the parent spec, and the child's layout-param
                // width or height picks the child's mode, as for an ordinary child.
                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                outSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                outSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the view back so the later layout pass can reuse it instead of creating it
                // again.
                recycler.recycleView(view);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler,
                          @NonNull RecyclerView.State state,
                          int widthMeasureSpec,
                          int heightMeasureSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        for (int i = 0; i < itemCount; ++i) {
            // Both specs use UNSPECIFIED mode, so each item measures to the size it asks for
            // rather than being bounded by the parent.
            measureItem(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each span group adds to the total: with spanCount 3 and 6
                // items, items 0 and 3 add their widths, giving two columns. The other items in a
                // group do not change the sum.
                if (i % spanCount == 0) {
                    width = width + measuredSize[0];
                }
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }
        // AT_MOST and UNSPECIFIED specs keep the summed content size unchanged.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

}
