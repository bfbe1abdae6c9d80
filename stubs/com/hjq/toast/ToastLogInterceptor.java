/*
 * Replacement of Toaster's log interceptor (com.hjq.toast, not served): logs each toast in debug mode
 * and lets it through.
 */
package com.hjq.toast;

import android.util.Log;

public class ToastLogInterceptor {

    public boolean intercept(CharSequence text) {
        if (Toaster.isDebugMode()) {
            Log.i("Toaster", text.toString());
        }
        return false;
    }
}
