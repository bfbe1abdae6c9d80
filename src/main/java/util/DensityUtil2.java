/*
 * Converts between dp and px with the system display density, adding 0.5 before truncating so the
 * result rounds to nearest. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
 */
package util;

import android.content.res.Resources;

/**
 * 尺寸换算（按系统屏幕密度）
 */
public final class DensityUtil2 {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
