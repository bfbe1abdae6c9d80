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
    public void c(int index, int totalCount) {
        setTextSize(20);
        setTextColor(a);
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
    }

    // Normal state: regular size and weight, normal color.
    @Override
    public void a(int index, int totalCount) {
        setTextSize(18);
        setTextColor(b_3);
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
    }

}
