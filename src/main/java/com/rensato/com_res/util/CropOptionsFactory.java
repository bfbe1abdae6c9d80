/*
 * Returns a fresh UCrop.Options with library defaults on each call, so callers can adjust it
 * without affecting others.
 */
package com.rensato.com_res.util;

import com.yalantis.ucrop.UCrop;

/**
 * 图片裁剪参数
 */
public final class CropOptionsFactory {

    public static UCrop.Options createOptions() {
        return new UCrop.Options();
    }
}
