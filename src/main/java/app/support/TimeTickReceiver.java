/*
 * Applies the teen-mode time window on every system minute tick. ACTION_TIME_TICK broadcasts,
 * registered on the application context, call checkTeenTime. Outside the window it locks once
 * ThemeHelper reports the limit passed. Inside the window it resets usage, unlocks, restarts the
 * usage timer and opens the teen activity. registerReceiver also checks once immediately, so the
 * state applies without waiting for the first tick.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.rensato.cache.KvUtils;

import app.util.AppContext;
import router.DramaRouter;

import java.util.Calendar;

public class TimeTickReceiver {

    public BroadcastReceiver receiver;

    // Whether the usage has already been reset in the current 7:00 to 14:59 window.
    private boolean resetDone;

    public TimeTickReceiver(){

    }
    public static TimeTickReceiver getInstance() {
        return TimeTickReceiver.SingletonHolder.getInstance();
    }

    public static void onTimeTick(TimeTickReceiver receiver) {
        receiver.checkTeenTime();
    }

    // From 7:00 to 14:59 the usage is reset; otherwise the app is locked once the limit is exceeded.
    public final void checkTeenTime() {
        // 0 to 23 in local time.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Hours 15 to 23 and 0 to 6 are the locking hours. Clearing resetDone here lets the next 7
        // o'clock window reset again.
        if (hour >= 15 || hour <= 6) {
            resetDone = false;
            if (!ThemeHelper.getInstance().isTimeExceeded()) {
                return;
            }
            KvUtils.save("anti", true);
            ThemeHelper.getInstance().cancelTimer();
            DramaRouter.startActivity("/user/act_t_a");
        } else {
            // Prevents the reset and the activity launch from repeating on every tick within one
            // window.
            if (resetDone) {
                return;
            }
            resetDone = true;
            KvUtils.save("t_f_t", 0);
            KvUtils.save("anti", false);
            ThemeHelper.getInstance().startTimer();
            DramaRouter.startActivity("/home/teenager_activity");
        }
    }

    public final void registerTimeTickReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onTimeTick(TimeTickReceiver.this);
            }
        };
        // The system sends this broadcast once a minute, and it can only be received by a receiver
        // registered in code.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        AppContext.getApplication().registerReceiver(this.receiver, filter);
    }

    public void registerReceiver() {
        registerTimeTickReceiver();
        checkTeenTime();
    }

    public void unregisterReceiver() {
        // After the first call clears the field, later calls do nothing.
        if (receiver != null) {
            AppContext.getApplication().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static class SingletonHolder {
        public static final TimeTickReceiver instance = new TimeTickReceiver();

        public static TimeTickReceiver getInstance() {
            return TimeTickReceiver.SingletonHolder.instance;
        }
    }

}
