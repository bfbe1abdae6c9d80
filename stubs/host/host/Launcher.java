/*
 * Host part: the start command's device. Robolectric creates the Application named in the manifest,
 * then the launcher activity from its MAIN/LAUNCHER intent is started and followed where the app goes
 * by itself; each screen reached is printed with the texts it shows. A dialog that asks for consent
 * is printed and accepted (the person taps "同意"), as on a first launch.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

public final class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The texts a view tree shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The view showing exactly this text. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Device {

        @Test
        public void start() throws Exception {
            BackendServer server = BackendServer.start();
            System.setProperty("server.host", server.url());
            Application application = RuntimeEnvironment.getApplication();
            System.out.println("Application started: " + application.getClass().getName());
            Intent next = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Dialog shown = null;
            // At most eight screens are followed, while a device goes on wherever the app leads.
            for (int screen = 0; screen < 8 && next != null; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                for (int second = 0; second < 5 && !activity.isFinishing(); second++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                System.out.println("Screen: " + type.getName() + (activity.isFinishing() ? " (finished)" : "")
                        + " " + texts(activity.getWindow().getDecorView()));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
                    // Only a view whose whole text is 同意 gets tapped, so a dialog without one
                    // stays open.
                    View agree = find(dialog.getWindow().getDecorView(), "同意");
                    if (agree != null) {
                        agree.performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
                next = shadowOf(application).getNextStartedActivity();
                // navigation passes the route interceptors on ARouter's own thread first
                for (int wait = 0; next == null && wait < 100; wait++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(application).getNextStartedActivity();
                }
            }
            server.stop();
        }
    }
}
