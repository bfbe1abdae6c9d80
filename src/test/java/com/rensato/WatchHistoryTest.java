/*
 * Seeds the test backend with watch history and a chase list for user 7. User 7's token t7 is
 * saved locally and registered on the server. The test opens the watch history screen through
 * DramaRouter, builds the activity from the started Intent, and checks the list and its favourite
 * chips against the seeded data. With no history, the empty status layout shows and the list has
 * no items.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rensato.cache.KvUtils;
import com.rensato.user.R;
import com.rensato.user.ui.activity.WatchHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import router.DramaRouter;

/** The watch history list and its favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        KvUtils.save("user_id", 7L);
        KvUtils.save("token", "t7");
        server.tokens.put("t7", 7L);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void historyListsWatchedDramasAndTogglesTheirFavourite() {
        // Insertion order puts 1001 (part 3) before 1002 (part 1), yet the list is expected to
        // start with 1002.
        Map<String, Integer> watched = new LinkedHashMap<>();
        watched.put("1001", 3);
        watched.put("1002", 1);
        server.history.put(7L, watched);
        // A CopyOnWriteArrayList lets request handling change the chase list while the test polls
        // it.
        server.chasing.put(7L, new CopyOnWriteArrayList<>(List.of("1002")));
        DramaRouter.startActivity("/user/w_h_activity");
        // DramaRouter only issues the start. Await.nextStarted hands back that Intent so the
        // activity is built with it.
        Intent started = Await.nextStarted();
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> history.adapter.getItemCount() == 2);
        assertEquals("1002", history.adapter.getItem(0).dramaId);
        assertEquals(3, history.adapter.getItem(1).partIndex);

        history.recyclerView.measure(0, 0);
        history.recyclerView.layout(0, 0, 1080, 1920);
        View chip0 = history.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.w_h_favorites_status);
        View chip1 = history.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.w_h_favorites_status);
        // Drama 1002 is already chased, so its chip starts selected and 1001's does not.
        assertTrue(chip0.isSelected());
        assertFalse(chip1.isSelected());
        // Clicking 1001's chip adds it and clicking 1002's chip removes it, so the list ends as
        // only 1001.
        chip1.performClick();
        chip0.performClick();
        Await.until(() -> server.chasing.get(7L).equals(List.of("1001")));
    }

    @Test
    public void noHistoryShowsTheEmptyState() {
        DramaRouter.startActivity("/user/w_h_activity");
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class, Await.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> history.statusLayout.isShow());
        assertEquals(0, history.adapter.getItemCount());
    }
}
