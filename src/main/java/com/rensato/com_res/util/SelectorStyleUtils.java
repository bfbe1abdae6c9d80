/*
 * Creates a new PictureSelectorStyle with the library's default settings on each call, so no style
 * instance is shared between selectors.
 */
package com.rensato.com_res.util;

import android.content.Context;

import com.luck.picture.lib.style.PictureSelectorStyle;

/**
 * 相册选择器样式（默认样式）
 */
public final class SelectorStyleUtils {

    public static PictureSelectorStyle getSelectorStyle(Context context) {
        return new PictureSelectorStyle();
    }
}
