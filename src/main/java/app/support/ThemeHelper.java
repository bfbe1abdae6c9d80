/*
 * Runs teen mode. A per-minute Timer adds used time to the stored key t_f_t while the app is in
 * the foreground. Once 40 minutes are reached, it sets the anti lock flag and opens the lock page.
 * Enabling the mode starts this timer together with TimeTickReceiver, and exiting clears all three
 * keys, stops both and returns to the home screen. showDailyPopup offers the teen-mode dialog once
 * per calendar day while the mode is off, and one shared instance holds the timer state.
 */
package app.support;

import android.app.Activity;

import com.rensato.cache.KvUtils;
import com.rensato.com_base.base.BaseDialog;

import app.dialog.TeenagerModeDialog;
import app.stack.AppManager;
import router.DramaRouter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ThemeHelper {

    public static final long ONE_MINUTE_MS = 60 * 1000L;
    /**
     * 40 minutes is 2,400,000 ms.
     */
    public static final long TEEN_LIMIT_MS = 40 * ONE_MINUTE_MS;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * In-memory copy of the stored usage, refreshed from storage on each foreground tick.
     */
    public long usedMillis = 0;

    public ThemeHelper(){

    }
    public static ThemeHelper getInstance() {
        return ThemeHelper.SingletonHolder.getInstance();
    }

    public static void launchTeenActivity(BaseDialog dialog) {
        DramaRouter.startActivity("/user/act_t_t");
    }

    public static void showTeenPage(BaseDialog dialog) {
        launchTeenActivity(dialog);
    }

    /**
     * Both objects are dropped because a cancelled Timer or TimerTask cannot be scheduled again.
     * startTimer creates new ones.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public static void onTimerTick(ThemeHelper helper) {
        helper.accumulateUsage();
    }

    // Adds one minute of usage while the app is in the foreground and locks once the limit is hit.
    public final void accumulateUsage() {
        AppManager appManager = AppManager.getInstance();
        // Usage is counted only in the foreground. For example, a stored 39 minutes plus one tick
        // saves 2,400,000 ms and triggers the lock below.
        if (appManager.isForeground()) {
            int t_f_t = KvUtils.get("t_f_t", 0);
            usedMillis = t_f_t;
            long updatedMillis = usedMillis + ONE_MINUTE_MS;
            usedMillis = updatedMillis;
            KvUtils.save("t_f_t", updatedMillis);
        }
        // This check runs on every tick, including in the background, using the last value read in
        // the foreground.
        if (usedMillis >= TEEN_LIMIT_MS) {
            cancelTimer();
            lockApp();
        }
    }

    public void exitTeenMode() {
        // Clears the enabled flag, the lock and the usage before stopping the timer and tick
        // receiver.
        KvUtils.save("t_m", false);
        KvUtils.save("anti", false);
        KvUtils.save("t_f_t", 0);
        unregisterReceiver();
        DramaRouter.startActivity("/home/main_activity");
    }

    public void enableTeenMode() {
        // Sets the flag, then starts the per-minute timer and the time-tick checks.
        KvUtils.save("t_m", true);
        registerReceiver();
    }

    public boolean isLocked() {
        boolean locked = false;
        if (KvUtils.get("anti", false)) {
            locked = true;
        }
        return locked;
    }

    public boolean isTeenModeEnabled() {
        return KvUtils.get("t_m", false);
    }

    public boolean isTimeExceeded() {
        return KvUtils.get("t_f_t", 0) >= TEEN_LIMIT_MS;
    }

    public final void lockApp() {
        KvUtils.save("anti", true);
        DramaRouter.startActivity("/user/act_t_a");
    }

    // Shows the teen mode dialog at most once per day.
    public void showDailyPopup(Activity activity) {
        if (isTeenModeEnabled()) {
            return;
        }
        // With no stored date the dialog is shown. The date is saved after showing, so later calls
        // the same day skip it.
        String lastDialogDate = KvUtils.get("t_l_t", "");
        // The day uses the device's local time zone and default locale.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!currentDate.equals(lastDialogDate)) {
            new TeenagerModeDialog.Builder(activity).setListener(new DialogCallback()).show();
            KvUtils.save("t_l_t", currentDate);
        }
    }

    public void startTimer() {
        // Always cancels first, so the null checks below always create a fresh Timer and task.
        cancelTimer();
        if (this.timer == null) {
            this.timer = new Timer();
        }
        if (this.timerTask == null) {
            this.timerTask = new TimerTask() {
                @Override
                public void run() {
                    onTimerTick(ThemeHelper.this);
                }
            };
        }
        // The first tick comes one minute after start, then one every minute.
        this.timer.schedule(this.timerTask, ONE_MINUTE_MS, ONE_MINUTE_MS);
    }

    public void registerReceiver() {
        startTimer();
        TimeTickReceiver.getInstance().registerReceiver();
    }

    public void unregisterReceiver() {
        cancelTimer();
        TimeTickReceiver.getInstance().unregisterReceiver();
    }

    public static class SingletonHolder {
        public static final ThemeHelper instance = new ThemeHelper();

        public static ThemeHelper getInstance() {
            return SingletonHolder.instance;
        }
    }

}
