package com.rensato;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Waits for the stub server's answers to reach the main looper. */
final class Await {

    static void until(BooleanSupplier condition) {
        // Fixed five-second wall-clock deadline, polled every 5 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The main looper is idled each round so that answers posted from server threads run
            // before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app starts (ARouter navigates on the interceptors' thread). */
    static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the array keeps the one the
        // lambda took.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
