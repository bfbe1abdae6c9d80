/*
 * RecyclerView that measures tall enough to hold all its items and leaves scrolling to an outer
 * scrolling parent. Nested scrolling is switched off, and onMeasure replaces the height limit with
 * a very large AT_MOST value.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不自身滚动的列表：高度撑开到全部条目，由外层滚动
 */
public class NoScrollRecycleView extends RecyclerView {

    public NoScrollRecycleView(Context context) {
        this(context, null);
    }

    public NoScrollRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in MeasureSpec's 30-bit size field, so
        // the layout manager sizes to its content. The width spec passes through unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
