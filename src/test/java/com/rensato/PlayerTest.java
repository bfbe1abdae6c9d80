/*
 * Exercises the drama players reached through DramaRouter and their reward-ad unlock, against a
 * local BackendServer whose history, allowWatch, tokens and requests records are checked. history
 * is keyed by user id and then drama id, and allowWatch by "userId/dramaId". With no token the
 * tests expect user 0, and openTube maps token t7 to user 7. A test opens a player and waits until
 * the starting episode is recorded. It then taps the page to reach a locked episode, taps the
 * unlock mask and waits for the allowed count and the history to change.
 * LXRewardVideo.setFill(false) makes the ad fail.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lx.sdk.ads.rewardvideo.LXRewardVideo;
import com.rensato.com_res.R;
import com.rensato.com_res.util.DramaSource;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.theater.ui.activity.DramaDetailActivity;
import com.rensato.theater.ui.activity.JPlayDetailActivity;
import com.rensato.theater.ui.activity.KPlayDetailActivity;
import com.rensato.cache.KvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import backend.BackendServer;
import episodemodel.Episode;
import router.DramaRouter;

/** The drama players opened through the route interceptor, and their episode unlock. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent the main screen started, so the next intent read in a test is the
        // one its route starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @After
    public void stop() {
        // Turns ad fill back on after any test that switched it off.
        LXRewardVideo.setFill(true);
        server.stop();
    }

    private JPlayDetailActivity open(String dramaId, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("DRAMA_ID", dramaId);
        bundle.putInt("INDEX", index);
        bundle.putInt("DRAMA_SOURCE", DramaSource.CSJ.getSource());
        DramaRouter.openDrama(bundle);
        Intent started = Await.nextStarted();
        // The route fills the intent: INDEX passes through unchanged, and the Episode's
        // allowWatchNum equals the freeNum of the drama's record on the server.
        assertEquals(index, started.getIntExtra("INDEX", 0));
        assertEquals(server.drama(started.getStringExtra("DRAMA_ID")).get("freeNum").getAsInt(),
                ((Episode) started.getSerializableExtra("Episode")).allowWatchNum);
        JPlayDetailActivity player = Robolectric.buildActivity(JPlayDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /** Taps the playing page, which goes to the next episode, as a swipe would. */
    private static View page(android.app.Activity player) {
        return ((ViewGroup) player.findViewById(com.rensato.theater.R.id.fl_container)).getChildAt(0);
    }

    @Test
    public void lockedEpisodeUnlocksThroughTheRewardAd() {
        JPlayDetailActivity player = open("1001", 5);
        // The player reports the opened episode, 5, to the server's history for user 0 before the
        // page is tapped.
        Await.until(() -> server.history.getOrDefault(0L, Map.of()).getOrDefault("1001", 0) == 5);

        // Moving from episode 5 to 6 reaches the first locked episode. The mask offers 6-10,
        // because each ad unlocks the five episodes after the five already allowed.
        page(player).performClick();
        View mask = player.findViewById(com.rensato.theater.R.id.unlock_episodes_rl);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals("看广告解锁第 6-10 集", ((TextView) player.findViewById(com.rensato.theater.R.id.unlock_episodes)).getText().toString());
        mask.performClick();
        // After the ad, user 0's allowed count for drama 1001 goes from 5 to 10. The success
        // dialog then offers the next block, 11-15.
        Await.until(() -> server.allowWatch.getOrDefault("0/1001", 0) == 10);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView unlocked = ShadowDialog.getLatestDialog().findViewById(R.id.unlock_success_unlocked_num);
        assertEquals("恭喜您已解锁第 6-10 集", unlocked.getText().toString());
        TextView watchMore = ShadowDialog.getLatestDialog().findViewById(R.id.unlock_success_watch_ads_again_unlock_episodes);
        assertEquals("再看 1 个广告解锁第 11-15 集", watchMore.getText().toString());
        watchMore.performClick();
        // The second ad raises the count to 15. The player then records episode 6 and hides the
        // mask.
        Await.until(() -> server.allowWatch.get("0/1001") == 15);
        Await.until(() -> server.history.get(0L).get("1001") == 6);
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void failedAdLeavesTheEpisodeLocked() {
        JPlayDetailActivity player = open("1002", 5);
        Await.until(() -> server.history.getOrDefault(0L, Map.of()).getOrDefault("1002", 0) == 5);
        LXRewardVideo.setFill(false);
        page(player).performClick();
        View mask = player.findViewById(com.rensato.theater.R.id.unlock_episodes_rl);
        mask.performClick();
        // With the ad failed, the mask closes and no allowance is stored. Tapping the page again
        // brings the mask back, and the history stays at episode 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, mask.getVisibility());
        assertNull(server.allowWatch.get("0/1002"));
        page(player).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(5, (int) server.history.get(0L).get("1002"));
    }

    @Test
    public void episodeListJumpsToAnUnlockedEpisodeOnly() {
        JPlayDetailActivity player = open("1003", 1);
        Await.until(() -> server.history.getOrDefault(0L, Map.of()).getOrDefault("1003", 0) == 1);
        // The next button opens the episode-list dialog. Its grid fills with 30 entries and has to
        // be measured and laid out before any view holder exists.
        player.findViewById(R.id.drama_detail_next_btn).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.episodes_recycler_view_2);
        Await.until(() -> grid.getAdapter().getItemCount() == 30);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Position 3 is episode 4, counting from zero. The server records 4, so the jump is made
        // to an allowed episode.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Await.until(() -> server.history.get(0L).get("1003") == 4);

        player.findViewById(R.id.drama_detail_next_btn).performClick();
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Position 19 is episode 20, which is locked. The mask offers 9-13, the block after the
        // allowed count, rather than a block starting at the tapped episode.
        grid.findViewHolderForAdapterPosition(19).itemView.performClick();
        assertEquals("看广告解锁第 9-13 集", ((TextView) player.findViewById(com.rensato.theater.R.id.unlock_episodes)).getText().toString());
    }

    private KPlayDetailActivity openTube() {
        // The token is stored on the device and mapped to user 7 on the server, so this player's
        // records are kept under user 7.
        KvUtils.save("token", "t7");
        server.tokens.put("t7", 7L);
        Bundle bundle = new Bundle();
        bundle.putString("DRAMA_ID", "5002");
        bundle.putString("TITLE", "山河故人");
        bundle.putInt("TOTAL", 40);
        bundle.putInt("DRAMA_WATCH", 5);
        bundle.putInt("DRAMA_SOURCE", DramaSource.KS.getSource());
        DramaRouter.openDrama(bundle);
        KPlayDetailActivity player = Robolectric.buildActivity(KPlayDetailActivity.class, Await.nextStarted()).setup().get();
        Await.until(() -> server.history.getOrDefault(7L, Map.of()).getOrDefault("5002", 0) == 5);
        return player;
    }

    @Test
    public void lockedTubeEpisodeUnlocksThroughTheRewardAd() {
        KPlayDetailActivity player = openTube();
        page(player).performClick();
        View mask = player.findViewById(com.rensato.theater.R.id.unlock_episodes_rl);
        assertEquals(View.VISIBLE, mask.getVisibility());
        mask.performClick();
        // Unlocking from episode 5 raises user 7's count from 5 to 10. Closing the success dialog
        // then lets the player record episode 6.
        Await.until(() -> server.allowWatch.getOrDefault("7/5002", 0) == 10);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_success_close).performClick();
        Await.until(() -> server.history.get(7L).get("5002") == 6);
    }

    @Test
    public void failedAdLeavesTheTubeEpisodeLocked() {
        KPlayDetailActivity player = openTube();
        LXRewardVideo.setFill(false);
        page(player).performClick();
        player.findViewById(com.rensato.theater.R.id.unlock_episodes_rl).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(server.allowWatch.get("7/5002"));
        assertEquals(5, (int) server.history.get(7L).get("5002"));
    }

    @Test
    public void dramaDetailUnlocksThroughItsOwnChain() {
        Bundle bundle = new Bundle();
        bundle.putString("DRAMA_ID", "2001");
        bundle.putInt("INDEX", 6);
        // The detail screen is started through its own path rather than openDrama. INDEX 6 is the
        // first episode recorded.
        DramaRouter.startActivity("/theater/detail_activity", bundle);
        DramaDetailActivity player = Robolectric.buildActivity(DramaDetailActivity.class, Await.nextStarted()).setup().get();
        Await.until(() -> server.history.getOrDefault(0L, Map.of()).getOrDefault("2001", 0) == 6);
        page(player).performClick();
        assertEquals(View.VISIBLE, player.unlockMaskView.getVisibility());
        player.unlockMaskView.performClick();
        // Here the count goes from 6 to 11: five episodes past the six already allowed.
        Await.until(() -> server.allowWatch.getOrDefault("0/2001", 0) == 11);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_success_close).performClick();
        Await.until(() -> server.history.get(0L).get("2001") == 7);
    }

    @Test
    public void failingEpisodeFetchStopsTheNavigation() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("DRAMA_ID", "9999");
        DramaRouter.openDrama(bundle);
        Await.until(() -> {
            // The scan holds the lock on requests because the server adds to that list while the
            // test reads it. The wait ends once any episode request has been logged.
            synchronized (server.requests) {
                return server.requests.stream().anyMatch(r -> r[0].contains("drama/episode"));
            }
        });
        // The pause and a second of idling give the failed reply time to be handled on the main
        // thread. After that, no activity may have been started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
