/*
 * Checks the cold-start splash with its privacy dialog and splash ad, and the warm-start splash
 * shown on return from the background, with no server started. launch builds SplashActivity from
 * the launcher intent and advances the main looper by one second, so the dialog or the ad has
 * appeared. LoginManager.setFirstLaunch(false) skips the dialog and LXSplash.setFill(false) makes
 * the ad fail. Fill is turned back on after each test.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lx.sdk.ads.splash.LXSplash;
import com.rensato.com_res.R;
import com.rensato.main.ui.activity.SplashActivity;
import com.rensato.main.ui.activity.SplashHotStartUpActivity;
import com.rensato.user.ui.activity.CustomerServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import account.LoginManager;

/** The launcher's cold splash and the warm-start splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @After
    public void fill() {
        LXSplash.setFill(true);
    }

    @Test
    public void firstLaunchDeclineClosesTheApp() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.p_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstLaunchAcceptGoesOnWithoutAnAd() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.p_confirm).performClick();
        assertTrue(splash.isFinishing());
        // Accepting on a first launch moves on without putting any ad view into the half-screen
        // container.
        assertEquals(0, splash.getBinding().halfScreenLayout.container.getChildCount());
    }

    @Test
    public void laterLaunchShowsTheSplashAdUntilDismissed() {
        LoginManager.setFirstLaunch(false);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // A later launch shows no dialog and places exactly one ad view. The splash finishes only
        // after three more seconds have run.
        assertEquals(1, splash.getBinding().halfScreenLayout.container.getChildCount());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdFailureSkipsTheAd() {
        LoginManager.setFirstLaunch(false);
        LXSplash.setFill(false);
        SplashActivity splash = launch();
        assertNotNull(splash);
        // When the ad fails to fill, the splash has already finished within launch's one second.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void comingBackFromBackgroundShowsTheWarmSplashUntilDismissed() {
        ActivityController<CustomerServiceActivity> screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup();
        // Pausing and stopping alone start no screen. The warm splash is started only when the
        // activity restarts and resumes.
        screen.pause().stop();
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.restart().resume();
        Intent started = Await.nextStarted();
        assertEquals(SplashHotStartUpActivity.class.getName(), started.getComponent().getClassName());
        SplashHotStartUpActivity hot = Robolectric.buildActivity(SplashHotStartUpActivity.class, started).setup().get();
        assertEquals(1, hot.adContainer.getChildCount());
        // Three seconds after its single ad view appears, the warm splash finishes, and nothing
        // further is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(hot.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
