/*
 * Reports whether the Activity behind a Context is still usable, treating a null, finishing or
 * destroyed Activity as dead.
 */
package com.rensato.com_res.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    /**
     * 通过{@link #isActivityDestroyed}判断Context对应的Activity是否仍然存活
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return !isActivityDestroyed((Activity) context);
        }
        // Only one ContextWrapper layer is unwrapped; any other context, such as an application
        // context, counts as alive.
        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            return !isActivityDestroyed((Activity) ((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
