/*
 * Drives a cold start end to end under Robolectric against a local BackendServer, whose url is put
 * in the server.host system property before any screen is built. The launcher intent opens
 * SplashActivity and the privacy dialog is confirmed. The intent that follows is checked to name
 * MainActivity, then built into that activity so its tab count and tab labels can be read. Each
 * test gets a fresh server, which is stopped afterwards.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rensato.com_res.R;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.main.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** From the launcher, through the accepted consent, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void acceptingPrivacyOpensTheMainScreenWithFourTabs() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Advancing the main looper by one second lets the delayed work posted during splash setup
        // run, so the privacy dialog exists when it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.p_confirm).performClick();
        Intent next = Await.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, main.fragmentAdapter.getCount());
        assertEquals(java.util.List.of("首页", "剧场", "视频", "我的"), host.Launcher.texts(main.magicIndicator));
    }
}
