/*
 * Starts a local BackendServer per test and points the app at it through the server.host property.
 * The test opens the screen routed at /user/f_b_activity, picks two pictures through a GET_CONTENT
 * result, waits for both uploads, then submits. Content shorter than ten characters is refused
 * with a toast. Longer content sends a request whose images array holds both uploaded pictures.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.rensato.user.ui.activity.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import router.DramaRouter;

/** Feedback with pictures picked through the system picker, uploaded, then submitted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        // Set before any screen opens, so the app's requests reach this server.
        System.setProperty("server.host", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Uri picture(FeedbackActivity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // The file's bytes are just its name, since an upload only needs an existing file with
        // some content.
        Files.write(file.toPath(), name.getBytes());
        return Uri.fromFile(file);
    }

    @Test
    public void twoPicturesReachTheServerAndShortTextIsRefused() throws Exception {
        DramaRouter.startActivity("/user/f_b_activity");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, Await.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the list creates view holders. Without them,
        // findViewHolderForAdapterPosition returns null.
        feedback.imageList.measure(0, 0);
        feedback.imageList.layout(0, 0, 1080, 1920);
        // A click on position 0 is expected to start an activity for result whose action is
        // ACTION_GET_CONTENT.
        feedback.imageList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // Both picture URIs are delivered through ClipData, the multi-item form of a picker
        // result.
        ClipData clip = ClipData.newRawUri("", picture(feedback, "a.png"));
        clip.addItem(new ClipData.Item(picture(feedback, "b.png")));
        picked.setClipData(clip);
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // After two pictures the adapter is expected to hold three items.
        assertEquals(3, feedback.imageAdapter.getItemCount());
        // Uploads finish off the main thread, so the test polls until two URLs are recorded before
        // checking the server's file count.
        Await.until(() -> feedback.uploadedUrls.size() == 2);
        assertEquals(2, server.files.size());

        feedback.contactInput.setText("13800001111");
        feedback.contentInput.setText("画面卡住了");
        feedback.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 画面卡住了 has five characters, under the ten-character minimum. The replacement text below
        // has fourteen and is accepted.
        assertEquals("请输入不少于10个字符", ShadowToast.getTextOfLatestToast());
        feedback.contentInput.setText("播放到第三集时画面卡住不动了");
        assertTrue(feedback.submitButton.isEnabled());
        feedback.submitButton.performClick();
        // The submit request is also asynchronous, so the test waits until the server has recorded
        // a feedback entry.
        Await.until(() -> !server.feedback.isEmpty());
        assertEquals(2, server.feedback.get(0).getAsJsonArray("images").size());
    }
}
