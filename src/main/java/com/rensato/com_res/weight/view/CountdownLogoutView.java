/*
 * Logout button that counts down from 10 seconds before becoming clickable again. startCountdown
 * saves the current text, disables the view and ticks once immediately. Each tick through run()
 * appends the remaining seconds and reposts itself one second later. At zero, run() restores the
 * text, re-enables the view and notifies the listener.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 注销按钮：倒计时期间不可点并显示剩余秒数，结束时通知监听
 */
public class CountdownLogoutView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 10;

    /**
     * Text captured when the countdown starts; each tick builds its label from it and the final
     * tick restores it.
     */
    private CharSequence mText;
    private int mSeconds;
    private OnCountdownListener mListener;

    public interface OnCountdownListener {
        void onCountdownFinished();
    }

    public CountdownLogoutView(Context context) {
        this(context, null);
    }

    public CountdownLogoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownListener(OnCountdownListener listener) {
        mListener = listener;
    }

    public void startCountdown() {
        mText = getText();
        mSeconds = TOTAL_SECONDS;
        setEnabled(false);
        // The first tick runs synchronously, so "…（10s）" shows at once. The ticks then show 10
        // down to 1 over nine seconds, and the finish comes at about ten seconds.
        run();
    }

    public void stopCountdown() {
        // Only cancels the pending tick; the seconds suffix stays and the view stays disabled.
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (mSeconds == 0) {
            setText(mText);
            setEnabled(true);
            if (mListener != null) {
                mListener.onCountdownFinished();
            }
            return;
        }
        setText(mText + "（" + mSeconds + "s）");
        mSeconds--;
        // Self-repost through the view's handler keeps the one-second chain going until mSeconds
        // reaches 0.
        postDelayed(this, 1000);
    }
}
