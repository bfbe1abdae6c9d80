/*
 * Tests the email bar's touch handling on CustomerServiceActivity with raw down and up events,
 * advancing Robolectric's paused clock between them to set the hold length. A two-second hold must
 * act as a tap: it copies the bar's right text, shows 复制成功, and does not set longPressTriggered. A
 * ten-second hold must set longPressTriggered, show 已开启, leave the clipboard empty and start
 * UploadDramaActivity.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.rensato.user.ui.activity.CustomerServiceActivity;
import com.rensato.user.ui.activity.UploadDramaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The customer service screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private static void touch(CustomerServiceActivity activity, int action) {
        long now = SystemClock.uptimeMillis();
        // Each event takes the current uptime, so the looper's idleFor between down and up decides
        // the hold length the view sees.
        activity.emailBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private static String clip(CustomerServiceActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was ever copied, which lets the long-press test assert an
        // empty clipboard.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void tapCopiesTheEmail() {
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        touch(activity, MotionEvent.ACTION_DOWN);
        // idleFor moves the clock two seconds and runs only tasks due within that time. This is
        // far short of the ten seconds used for the long-press case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(activity, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.emailBar.getRightText(), clip(activity));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.longPressTriggered);
    }

    @Test
    public void holdingTenSecondsOpensTheUploadToolInsteadOfCopying() {
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        touch(activity, MotionEvent.ACTION_DOWN);
        // Ten seconds of looper time runs whatever the down event scheduled for a long press
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        touch(activity, MotionEvent.ACTION_UP);
        assertTrue(activity.longPressTriggered);
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(null, clip(activity));
        // Await.nextStarted polls for the started intent because it may not exist yet when the up
        // event returns.
        assertEquals(UploadDramaActivity.class.getName(), Await.nextStarted().getComponent().getClassName());
    }
}
