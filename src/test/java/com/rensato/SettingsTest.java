/*
 * Checks the settings screen, reached through its route, and the account-cancelling flow it leads
 * to, against a local BackendServer. open starts the route, takes the intent it started and builds
 * SettingActivity from it, so version data fetched on the way is already present. Switch states
 * and login come from KvUtils values that persist between screens within one test. The
 * install-packages permission is granted before each test.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rensato.cache.KvUtils;
import com.rensato.main.ui.activity.SplashActivity;
import com.rensato.user.ui.activity.LogoutActivity;
import com.rensato.user.ui.activity.SettingActivity;
import com.rensato.user.ui.activity.TeenagerModeTipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import account.LoginManager;

import backend.BackendServer;
import episodemodel.VersionInfo;
import host.Launcher;
import router.DramaRouter;

/** The settings screen, opened through its route, and cancelling the account from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        shadowOf(app).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens settings through its route, so the interceptor has fetched the version first. */
    private SettingActivity open() {
        DramaRouter.startActivity("/user/setting_activity");
        Intent started = Await.nextStarted();
        return Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    }

    @Test
    public void routeFetchesTheVersionAndANewerOneOffersTheUpdate() {
        server.version().addProperty("versionCode", 200);
        SettingActivity settings = open();
        // The 200 set on the server is already in versionInfo when the screen opens, before any
        // tap.
        assertEquals(200, settings.versionInfo.versionCode);
        settings.versionBar.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Launcher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即体验"));
    }

    @Test
    public void sameVersionIsUpToDate() {
        SettingActivity settings = open();
        settings.versionBar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the server's version unchanged, tapping the version row gives this toast instead of
        // a dialog.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesAreKeptAcrossRestartsAndCancelAndTeenEntriesShow() {
        SettingActivity settings = open();
        assertEquals(View.GONE, settings.logoutBar.getVisibility());
        // Switched off on the first instance, this switch reads off on a second instance opened
        // later, while the other switch stays on.
        settings.programmaticSwitch.setChecked(false);
        // Storing a user id before the second open makes the cancel-account row appear; it was
        // hidden while logged out.
        KvUtils.save("user_id", 7L);
        SettingActivity again = open();
        assertFalse(again.programmaticSwitch.isChecked());
        assertTrue(again.personalizedSwitch.isChecked());
        assertEquals(View.VISIBLE, again.logoutBar.getVisibility());
        again.teenagerBar.performClick();
        assertEquals(TeenagerModeTipActivity.class.getName(), Await.nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 2048-byte file puts something in the cache directory, so the shown size is not 0B
        // before clearing.
        Files.write(new File(app.getCacheDir(), "piece").toPath(), new byte[2048]);
        SettingActivity settings = open();
        assertNotEquals("0B", settings.cacheBar.getRightText());
        settings.cacheBar.performClick();
        Await.until(() -> "0B".equals(settings.cacheBar.getRightText()));
    }

    @Test
    public void cancellingTheAccountWaitsForCountdownAndTickThenClearsEverything() {
        // The user id, the device token and the server's token map are all set, so the cancel
        // request reaches the server as user 7.
        KvUtils.save("user_id", 7L);
        KvUtils.save("token", "t7");
        server.tokens.put("t7", 7L);
        open().logoutBar.performClick();
        Intent started = Await.nextStarted();
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, started).setup().get();
        logout.agreeCheckBox.setChecked(true);
        // The confirm button stays disabled after the box is ticked until ten seconds of countdown
        // have run on the main looper.
        assertFalse(logout.countdownView.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(logout.countdownView.isEnabled());
        logout.countdownView.performClick();
        started = Await.nextStarted();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Confirming removes t7 on the server, logs the user out locally, resets the first-launch
        // flag and sends the app back to SplashActivity.
        assertFalse(server.tokens.containsKey("t7"));
        assertFalse(LoginManager.isLogin());
        assertTrue(LoginManager.isFirstLaunch());
    }
}
