/*
 * Factory for the left, title and right TextViews that a TitleBar creates in its constructor.
 */
package com.rensato.titlebar;

import android.content.Context;
import android.widget.TextView;

/**
 * 标题栏样式：左、中、右三个控件的创建
 */
public interface ITitleBarStyle {

    TextView newLeftView(Context context);

    TextView newTitleView(Context context);

    TextView newRightView(Context context);
}
