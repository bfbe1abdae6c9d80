/*
 * Stand-in for the LX ad SDK's reward video (an outside ad service): a load reports loaded; showing
 * it reports exposed, the video complete, the reward and closed, as a person who watches the ad to
 * its end would; with no fill (set by a test) the load reports a failure instead.
 */
package com.lx.sdk.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lx.sdk.ads.LXError;

public class LXRewardVideo {

    private static boolean sFill = true;

    private final LXRewardVideoEventListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;

    /** Whether the next reward-video requests get an ad. */
    public static void setFill(boolean fill) {
        sFill = fill;
    }

    public LXRewardVideo(Activity activity, String posId, LXRewardVideoEventListener listener) {
        mListener = listener;
    }

    public void loadAD() {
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
            mLoaded = true;
            mListener.onADLoaded();
        });
    }

    public void showAD() {
        mHandler.post(() -> {
            mListener.onADExposed();
            mListener.onVideoComplete();
            mListener.onRewards();
            mListener.onADClosed();
        });
    }

    /** No bidding here: 0 once loaded, -1 without an ad. */
    public int getECPM() {
        return mLoaded ? 0 : -1;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
