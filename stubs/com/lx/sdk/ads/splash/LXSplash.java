/*
 * Stand-in for the LX ad SDK's splash ad (an outside ad service): it shows a placeholder in the
 * container and reports loaded, present, exposed, a tick a second and dismissed after three
 * seconds; with no fill (set by a test) it reports a failure instead.
 */
package com.lx.sdk.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lx.sdk.ads.LXError;

public class LXSplash {

    private static boolean sFill = true;

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final LXSplashEventListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Whether the next splash requests get an ad. */
    public static void setFill(boolean fill) {
        sFill = fill;
    }

    public LXSplash(Activity activity, String posId, ViewGroup container, LXSplashEventListener listener) {
        mActivity = activity;
        mContainer = container;
        mListener = listener;
    }

    public void fetchAndShow() {
        mHandler.post(() -> {
            if (!sFill) {
                mListener.onADFailed(new LXError() {
                    @Override
                    public int getErrorCode() {
                        return 40020;
                    }

                    @Override
                    public String getErrorMsg() {
                        return "no fill";
                    }
                });
                return;
            }
            mListener.onADLoaded();
            TextView ad = new TextView(mActivity);
            ad.setText("广告");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.parseColor("#FF3F51B5"));
            ad.setTextColor(Color.WHITE);
            if (mContainer != null) {
                mContainer.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mListener.onADPresent();
            mListener.onADExposed();
            for (int second = 1; second <= 3; second++) {
                long left = (3 - second) * 1000L;
                mHandler.postDelayed(() -> mListener.onADTick(left), second * 1000L);
            }
            mHandler.postDelayed(mListener::onDismissed, 3000);
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
