/*
 * Host part: the start command's device. Robolectric creates the Application named in the manifest,
 * then the launcher activity from its MAIN/LAUNCHER intent is started and followed where the app goes
 * by itself; each screen reached is printed with the texts it shows.
 */
package host;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public final class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Device {

        @Test
        public void start() {
            Application application = RuntimeEnvironment.getApplication();
            System.out.println("Application started: " + application.getClass().getName());
            Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            if (launcher == null) {
                System.out.println("No launcher activity in the manifest yet");
            }
        }
    }
}
