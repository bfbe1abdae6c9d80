/*
 * Checks the main screen's tab selection, its version-update prompt and the visibility of its
 * bottom bar against a local BackendServer whose version record a test can change before opening.
 * open builds MainActivity without an intent and idles the main looper, so work posted during
 * setup has run before any assertion. The update tests read the texts in the latest dialog. The
 * bottom-bar test posts BottomBarEvent through the shared EventBus instance and waits for the tab
 * indicator to follow.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rensato.cache.KvUtils;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.main.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import event.BottomBarEvent;
import eventbus.EventBus;
import host.Launcher;

/** The main screen's tabs, update check and bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        KvUtils.save("first_launch", false);
    }

    @After
    public void stop() {
        server.stop();
    }

    private ActivityController<MainActivity> open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void indexExtraSelectsTheTab() {
        ActivityController<MainActivity> controller = open();
        // newIntent hands the extra to the activity that is already running. INDEX 3 is the last
        // of the four tabs, counting from zero.
        controller.newIntent(new Intent().putExtra("INDEX", 3));
        assertEquals(3, controller.get().viewPager.getCurrentItem());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // The server's versionCode is raised to 200 before the screen opens, so the check made as
        // the screen starts sees a newer version and the dialog offers the update.
        server.version().addProperty("versionCode", 200);
        server.version().addProperty("updateContent", "修复问题");
        open();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Launcher.texts(dialog.getWindow().getDecorView()).contains("立即体验"));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        open();
        // The pause gives the server's reply time to arrive before the looper runs what was
        // posted. Some other dialog may still be showing, so only the update text is ruled out.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !Launcher.texts(dialog.getWindow().getDecorView()).contains("立即体验"));
    }

    @Test
    public void editingTheChasingListHidesTheBottomBar() {
        MainActivity main = open().get();
        HomeFragment home = (HomeFragment) main.fragmentAdapter.getItem(0);
        assertEquals("推荐", Launcher.texts(home.magicIndicator).get(1));
        // true hides the tab indicator and false shows it again, as the two waits below expect.
        EventBus.getInstance().post(new BottomBarEvent(true));
        Await.until(() -> main.magicIndicator.getVisibility() == View.GONE);
        EventBus.getInstance().post(new BottomBarEvent(false));
        Await.until(() -> main.magicIndicator.getVisibility() == View.VISIBLE);
    }
}
