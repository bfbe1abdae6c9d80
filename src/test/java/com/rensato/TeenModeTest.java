/*
 * Each test starts a local backend, points the "server.host" property at it, and drives the
 * teen-mode screens through Robolectric. A click or a typed code leads to a started intent, which
 * is taken from Await.nextStarted, checked by class name and then built into the next activity.
 * State passes between steps through the ThemeHelper singleton (teen mode on, locked) and KvUtils
 * keys such as the saved code and the accumulated time. The main looper is idled so that posted
 * work runs before assertions.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rensato.cache.KvUtils;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.main.ui.activity.SplashActivity;
import com.rensato.main.ui.activity.TeenagerModeActivity;
import com.rensato.user.ui.activity.TeenagerModeAntiActivity;
import com.rensato.user.ui.activity.TeenagerModeTipActivity;
import com.rensato.user.ui.activity.TeenagerModeVerifyActivity;
import com.rensato.user.ui.fragment.TeenagerModeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.support.ThemeHelper;
import backend.BackendServer;
import host.Launcher;
import router.DramaRouter;

/** Turning teen mode on from its tip screen, the splash sending there, turning it off; the usage limit; the daily popup. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        // The property is set after the server has started because its url is only known then, and
        // before any activity is built.
        System.setProperty("server.host", server.url());
        KvUtils.save("first_launch", false);
    }

    @After
    public void stop() {
        // The receiver is unregistered before the server stops so that ThemeHelper's listener from
        // one test is not left registered for the next.
        ThemeHelper.getInstance().unregisterReceiver();
        server.stop();
    }

    private static String componentOf(Intent intent) {
        // getComponent is null for an implicit intent, so this only serves explicit ones.
        return intent.getComponent().getClassName();
    }

    private void enterCode() {
        Intent started = Await.nextStarted();
        assertEquals(TeenagerModeVerifyActivity.class.getName(), componentOf(started));
        // No button is pressed: setting the text alone triggers the check, as the wrong code
        // "4321" below shows.
        Robolectric.buildActivity(TeenagerModeVerifyActivity.class, started).setup().get().codeInput.setText("1234");
    }

    @Test
    public void codeTurnsTeenModeOnTheSplashSendsThereAndTheTabTurnsItOff() throws Exception {
        DramaRouter.startActivity("/user/act_t_t");
        TeenagerModeTipActivity tip = Robolectric.buildActivity(TeenagerModeTipActivity.class, Await.nextStarted()).setup().get();
        assertEquals("开启青少年模式", tip.toggleButton.getText().toString());
        tip.toggleButton.performClick();
        enterCode();
        Intent started = Await.nextStarted();
        assertEquals(TeenagerModeActivity.class.getName(), componentOf(started));
        TeenagerModeActivity teen = Robolectric.buildActivity(TeenagerModeActivity.class, started).setup().get();
        assertTrue(ThemeHelper.getInstance().isTeenModeEnabled());
        // Page index 1 holds the TeenagerModeFragment that turns the mode off later.
        assertEquals(2, teen.pagerAdapter.getCount());
        // between 07:00 and 14:59 the time-tick check opens the teen-mode screen once more; the
        // routes run on ARouter's thread, so they are let land before the queue is cleared
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Advancing the clock by two seconds lets the splash's delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // a user without a session is also sent to the login page
        Await.until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && componentOf(next).equals(TeenagerModeActivity.class.getName());
        });

        TeenagerModeFragment tab = (TeenagerModeFragment) teen.pagerAdapter.getItem(1);
        teen.viewPager.setCurrentItem(1);
        // Idling after the page change lets the fragment lay out its views before its toggle is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关闭青少年模式", tab.modeToggle.getText().toString());
        // The queue is cleared so that the next started intent can only come from the toggle
        // click.
        shadowOf(app).clearNextStartedActivities();
        tab.modeToggle.performClick();
        // a code other than the one set on the way in is refused
        TeenagerModeVerifyActivity verify = Robolectric.buildActivity(TeenagerModeVerifyActivity.class, Await.nextStarted()).setup().get();
        verify.codeInput.setText("4321");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ThemeHelper.getInstance().isTeenModeEnabled());
        // A wrong code shows a toast, leaves the mode on and keeps the screen open for another
        // try.
        assertFalse(verify.isFinishing());
        verify.codeInput.setText("1234");
        // This is asserted straight after setText, so turning the mode off happens synchronously
        // within the text change.
        assertFalse(ThemeHelper.getInstance().isTeenModeEnabled());
        assertEquals(MainActivity.class.getName(), componentOf(Await.nextStarted()));
    }

    @Test
    public void usageAtTheLimitLocksAndTheCodeGoesOn() {
        ThemeHelper.getInstance().enableTeenMode();
        // "1234" is stored as the code that enterCode types later.
        KvUtils.save("t_p", "1234");
        shadowOf(app).clearNextStartedActivities();
        // The stored usage is one minute below the limit, so one accumulateUsage call must reach
        // it and lock.
        KvUtils.save("t_f_t", ThemeHelper.TEEN_LIMIT_MS - ThemeHelper.ONE_MINUTE_MS);
        Robolectric.buildActivity(TeenagerModeTipActivity.class).setup();
        ThemeHelper.getInstance().accumulateUsage();
        Intent started = Await.nextStarted();
        assertEquals(TeenagerModeAntiActivity.class.getName(), componentOf(started));
        assertTrue(ThemeHelper.getInstance().isLocked());
        TeenagerModeAntiActivity anti = Robolectric.buildActivity(TeenagerModeAntiActivity.class, started).setup().get();
        anti.verifyButton.performClick();
        enterCode();
        assertFalse(ThemeHelper.getInstance().isLocked());
        // The correct code unlocks and also resets the accumulated time to 0.
        assertEquals(0L, KvUtils.get("t_f_t", 0L));
        assertEquals(TeenagerModeActivity.class.getName(), componentOf(Await.nextStarted()));
    }

    private static long teenPopups() {
        // ShadowDialog keeps every dialog shown during the test, so this count includes dialogs
        // that were already dismissed.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> Launcher.texts(d.getWindow().getDecorView()).contains("开启青少年模式")).count();
    }

    @Test
    public void dailyPopupShowsOncePerDay() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, teenPopups());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A second MainActivity on the same day adds no popup, so the count stays at 1.
        assertEquals(1, teenPopups());
    }
}
