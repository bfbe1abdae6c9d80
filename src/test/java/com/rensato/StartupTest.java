/*
 * Runs under Robolectric with the manifest's Application and checks what its start-up prepares:
 * the key-value store, ARouter's route tables, the HTTP host setting and the login gate. It also
 * checks that AppManager's started-activity count is unchanged once an activity goes to the
 * background.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rensato.cache.KvUtils;
import com.rensato.com_res.ModuleApplication;
import com.rensato.http.EasyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import account.LoginManager;
import app.stack.AppManager;

/** The manifest's Application runs its whole start-up chain. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void applicationStartsItsWholeChain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ModuleApplication);
        KvUtils.save("k", "v");
        assertEquals("v", KvUtils.get("k", ""));
        // ARouter's own interceptor service is found through the route tables
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
        // The host is set after start-up but is expected back from getHost, so the value is taken
        // from this property when it is asked for.
        System.setProperty("server.host", "http://127.0.0.1:1/");
        assertEquals("http://127.0.0.1:1/", EasyConfig.getInstance().getServer().getHost());
        // first launch: the SDK setup waits for the privacy consent
        assertTrue(LoginManager.shouldSkipInit());
    }

    @Test
    public void goingToBackgroundDoesNotThrow() {
        // The count is taken before the activity starts. After setup, pause, stop and two seconds
        // of main-looper time for delayed work, it must be back at this value.
        int started = AppManager.getInstance().startedCount;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(controller.get(), AppManager.getInstance().getTopActivity());
        controller.pause().stop();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(started, AppManager.getInstance().startedCount);
    }
}
