/*
 * Forwards each tick and the finish of an Android CountDownTimer to static hooks on TimeoutTimer,
 * passing the owning TimeoutTimer so the timer subclass holds no logic of its own.
 */
package com.lx.sdk.ads;

import android.os.CountDownTimer;

public class CountdownTimerAdapter extends CountDownTimer {
    public final TimeoutTimer adapter;

    public CountdownTimerAdapter(TimeoutTimer adapter, long millis, long interval) {
        super(millis, interval);
        this.adapter = adapter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimeoutTimer.onCountdownTick(this.adapter, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        TimeoutTimer.onCountdownFinish(this.adapter);
    }
}
