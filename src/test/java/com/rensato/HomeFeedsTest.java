/*
 * Before each test, starts a BackendServer and saves token t7 and user_id 7 in KvUtils, with the
 * server mapping t7 to user 7. It seeds that user's chasing list with dramas 1001 and 2001, then
 * launches MainActivity and takes its first page as the HomeFragment. The tests cover the chasing
 * list and deletion in edit mode, recommendations for an empty list, liking and the unfavourite
 * confirmation in the recommend feed, and the video tab's draw feed.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rensato.cache.KvUtils;
import com.rensato.com_res.R;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.main.ui.fragment.ChasingFragment;
import com.rensato.main.ui.fragment.HomeFragment;
import com.rensato.main.ui.fragment.RecommendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The chasing list, the recommend feed and the video tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {

    private BackendServer server;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        // These values are saved before MainActivity is built, so they are already in place when
        // it launches.
        KvUtils.save("first_launch", false);
        server.tokens.put("t7", 7L);
        KvUtils.save("token", "t7");
        KvUtils.save("user_id", 7L);
        // An ArrayList is used because List.of is unmodifiable, and the tests expect the server's
        // copy of this list to change.
        server.chasing.put(7L, new ArrayList<>(List.of("1001", "2001")));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 of the main activity's adapter is cast to HomeFragment, so a different page order
        // fails here with ClassCastException.
        home = (HomeFragment) main.fragmentAdapter.getItem(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void chasingListComesFromTheServerAndEditModeDeletes() {
        home.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ChasingFragment chasing = (ChasingFragment) home.pagerAdapter.getItem(0);
        // The list adapter exists only after the server answers, so both its presence and its
        // count of two are polled.
        Await.until(() -> chasing.adapter != null && chasing.adapter.getItemCount() == 2);
        assertEquals("重生之都市传奇", chasing.adapter.getItem(0).title);
        // Edit mode is turned on first, so the item click below marks the item for the delete text
        // to remove.
        home.onClickEvent(home.editButton);
        chasing.onLoadMore(chasing.refreshLayout);
        // Measure and layout create the view holder that the click below needs.
        chasing.recyclerView.measure(0, 0);
        chasing.recyclerView.layout(0, 0, 1080, 2000);
        chasing.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        chasing.deleteText.performClick();
        // Deleting position 0 must leave only 2001 in the server's list for user 7.
        Await.until(() -> server.chasing.get(7L).equals(List.of("2001")));
    }

    @Test
    public void emptyChasingListShowsRecommendations() {
        server.chasing.put(7L, new ArrayList<>());
        home.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ChasingFragment chasing = (ChasingFragment) home.pagerAdapter.getItem(0);
        // The empty view is checked first. Its recommendations come from a later request and are
        // polled separately.
        Await.until(() -> chasing.noneChasingView.getVisibility() == View.VISIBLE);
        Await.until(() -> chasing.noneChasingView.adapter.getItemCount() > 0);
    }

    @Test
    public void recommendFeedLikesAndAsksBeforeUnfavouriting() {
        RecommendFragment recommend = (RecommendFragment) home.pagerAdapter.getItem(1);
        // The feed's item views appear only after its data loads, so the test waits for the like
        // layout to exist.
        Await.until(() -> recommend.container.findViewById(R.id.drama_like_layout) != null);
        recommend.container.findViewById(R.id.drama_like_layout).performClick();
        // The server keeps likes per drama id as a set of user ids, and user 7 must appear under
        // 1001.
        Await.until(() -> server.likes.getOrDefault("1001", java.util.Set.of()).contains(7L));
        // The favourite icon should end up selected because 1001 is already in the chasing list
        // seeded in start.
        Await.until(() -> recommend.container.findViewById(R.id.drama_favorites_iv).isSelected());
        recommend.container.findViewById(R.id.drama_favorites_layout).performClick();
        // Unfavouriting must first show a dialog. Only its confirm button removes 1001 from the
        // server's chasing list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_favorites_confirm).performClick();
        Await.until(() -> !server.chasing.get(7L).contains("1001"));
    }

    @Test
    public void videoTabShowsTheDrawFeed() {
        main.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment video = main.fragmentAdapter.getItem(2);
        // Selecting tab 2 must leave exactly one child fragment in the video tab.
        assertEquals(1, video.getChildFragmentManager().getFragments().size());
        // host.Launcher.texts collects text from the tab's view tree, and the first entry must
        // mention 第1集.
        assertTrue(host.Launcher.texts(video.getView()).get(0).contains("第1集"));
    }
}
