/*
 * Points server.host at the test backend and marks first_launch false. It then starts MainActivity
 * and idles the main looper before opening UploadDramaActivity. Each upload button pages one
 * catalogue to the backend, filed under source 1 or 2. The test waits for 5 and 3 items, then asks
 * for one more page by hand. That page must show the completion text in the title bar, and after
 * the first catalogue uploadTimer must be null.
 */
package com.rensato;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rensato.cache.KvUtils;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.user.ui.activity.UploadDramaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import host.Launcher;

/** The catalogue upload tool pages both content SDKs' catalogues to the server. */
@RunWith(RobolectricTestRunner.class)
public class UploadDramaTest {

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

    private int uploaded(int source) {
        List<?> items = server.uploadedDramas.get(source);
        // A source with nothing uploaded yet has no list, and counts as zero.
        return items == null ? 0 : items.size();
    }

    @Test
    public void bothCataloguesArePagedToTheServerUntilDone() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UploadDramaActivity upload = Robolectric.buildActivity(UploadDramaActivity.class).setup().get();

        upload.djxButton.performClick();
        Await.until(() -> uploaded(1) == 5);
        upload.uploadDramaPage();
        assertTrue(Launcher.texts(upload.getTitleBar()).contains("上传已全部完成"));
        assertNull(upload.uploadTimer);

        upload.ksButton.performClick();
        Await.until(() -> uploaded(2) == 3);
        upload.uploadKsPage();
        assertTrue(Launcher.texts(upload.getTitleBar()).contains("上传已全部完成"));
        // The second catalogue's upload must include a known title.
        assertTrue(server.uploadedDramas.get(2).toString().contains("山河故人"));
    }
}
