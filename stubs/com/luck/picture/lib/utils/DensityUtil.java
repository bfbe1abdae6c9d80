/* Replacement of PictureSelector's density helper (see PictureSelector). */
package com.luck.picture.lib.utils;

import android.content.Context;

public final class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
