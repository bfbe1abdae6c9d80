/*
 * Decides on each back press whether the app may exit, using a shared static timestamp.
 */
package guard;

import android.os.SystemClock;

/**
 * 再按一次退出：两次返回间隔在 2 秒内才退出
 */
public final class ExitGuard {

    private static final long INTERVAL = 2000;
    private static long sLastPressed;

    public static boolean canExit() {
        long now = SystemClock.uptimeMillis();
        // A press at 10000 ms stores 10000 and returns false; a press at 11500 gives 1500 < 2000,
        // returns true and resets the stamp to 0 so the next press starts over.
        boolean exit = now - sLastPressed < INTERVAL;
        sLastPressed = exit ? 0 : now;
        return exit;
    }
}
