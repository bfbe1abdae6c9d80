/*
 * Pager tab title that becomes larger and bold in the selected color when its page is chosen, and
 * returns to normal size, weight and color otherwise.
 */
package com.rensato.theater.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TypefacePagerTitleView extends SimplePagerTitleView {

    public TypefacePagerTitleView(Context context) {
        super(context);
    }

    // Selected state: larger, bold, selected color.
    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(20);
        setTextColor(mSelectedColor);
        // Derives from the current typeface, so only the weight changes.
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
    }

    // Normal state: regular size and weight, normal color.
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(18);
        setTextColor(mNormalColor);
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
    }

}
