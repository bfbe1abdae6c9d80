/*
 * Countdown for the verification-code button. start() saves the text, disables the view and shows
 * "60s", then run() reposts itself each second. At zero, or on an explicit stop(), the pending
 * tick is removed, the saved text is restored and the view is re-enabled.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：计时期间不可点并显示剩余秒数，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence mText;
    private int mSeconds;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mText = getText();
        mSeconds = TOTAL_SECONDS;
        setEnabled(false);
        run();
    }

    public void stop() {
        removeCallbacks(this);
        // If stop() is called before any start(), the current text is left as it is.
        if (mText != null) {
            setText(mText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mSeconds == 0) {
            stop();
            return;
        }
        // Replaces the whole label with the seconds alone, for example "60s" first and "1s" last,
        // then the original text.
        setText(mSeconds + "s");
        mSeconds--;
        postDelayed(this, 1000);
    }
}
