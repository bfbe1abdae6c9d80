/*
 * Checks the mine tab in its logged-out and logged-in states, with no server started. open obtains
 * the fragment through DramaRouter's route, shows it in a FragmentHost activity and idles the main
 * looper so the fragment's views are filled. The login state comes only from the user_id and
 * nickname values stored in KvUtils before open is called.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.rensato.cache.KvUtils;
import com.rensato.user.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Launcher;
import router.DramaRouter;

/** The mine tab, reached through its route. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private MineFragment open() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        MineFragment mine = DramaRouter.getFragment("/user/mine_fragment");
        host.show(mine);
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    @Test
    public void loggedOutShowsTheSignInEntryAndTheAd() {
        MineFragment mine = open();
        assertEquals("点击登录", mine.nameText.getText().toString());
        assertEquals("当前账号未登录", mine.statusText.getText().toString());
        assertEquals(View.GONE, mine.idText.getVisibility());
        assertTrue(Launcher.texts(mine.versionBar).contains("v1.0.0"));
        assertEquals(View.VISIBLE, mine.adBanner.getVisibility());
        assertTrue(mine.adBanner.getChildCount() > 0);
    }

    @Test
    public void loggedInShowsNicknameAndIdAndLogsOut() {
        // Stored before open so that the fragment starts in the logged-in state; its status line
        // then shows the id 42.
        KvUtils.save("user_id", 42L);
        KvUtils.save("nickname", "小明");
        MineFragment mine = open();
        assertEquals("小明", mine.nameText.getText().toString());
        assertEquals("ID：42", mine.statusText.getText().toString());
        // Tapping the id entry logs out. The name goes back to the sign-in prompt, and user_id
        // reads back as the 0L default.
        mine.idText.performClick();
        assertEquals("点击登录", mine.nameText.getText().toString());
        assertEquals(0L, KvUtils.get("user_id", 0L));
    }
}
