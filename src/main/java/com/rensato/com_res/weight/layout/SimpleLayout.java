/*
 * Plain FrameLayout subclass with no added behavior. Its only constructor passes the context,
 * attributes and default style attribute straight through.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自定义组合控件的容器：子布局按 FrameLayout 叠放
 */
public class SimpleLayout extends FrameLayout {

    public SimpleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
