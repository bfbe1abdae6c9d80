/*
 * Converts between pixels and density-independent pixels and reads the screen size. The plain
 * variants use the Context's resource display metrics. The Real variants use the default display's
 * real metrics, obtained through WindowManager.
 */
package com.lx.sdk.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    public static int getScreenWidthDp(Context context) {
        int screenWidth = getScreenWidth(context);
        return px2dp(context, screenWidth);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenWidth(Context context) {
        return getRealDisplayMetrics(context).widthPixels;
    }

    /**
     * Divides by density and rounds half up for non-negative values: 1080 px at density 3.0 gives
     * 360.0 + 0.5, truncated to 360. A non-positive density is treated as 1 so there is never a
     * division by zero.
     */
    public static int px2dp(Context context, int pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        return (int) ((((float) pxValue) / density) + 0.5f);
    }

    public static int getScreenHeightDp(Context context) {
        int screenHeight = getScreenHeight(context);
        return px2dp(context, screenHeight);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        // Example: 16 dp at density 2.75 gives 44.0 + 0.5, truncated to 44; the +0.5 turns the
        // truncating cast into rounding.
        return (int) ((dpValue * density) + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        return (int) ((((float) dpValue) * density) + 0.5f);
    }

    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics reports the full display size, which can be larger than the resource
        // metrics used by getScreenWidth and getScreenHeight.
        display.getRealMetrics(metrics);
        return metrics;
    }

    public static int getRealScreenHeight(Context context) {
        return getRealDisplayMetrics(context).heightPixels;
    }
}
