/*
 * Click callbacks for the three title bar views; each one does nothing by default.
 */
package com.rensato.titlebar;

/**
 * 标题栏点击监听
 */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
