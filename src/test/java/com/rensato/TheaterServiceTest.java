/*
 * Before each test, starts the test backend, points server.host at it and saves a session for user
 * 7 with token t7, which the backend is also told about. Then looks up the theater and user
 * providers by their ARouter paths. Each provider call answers through an HttpCallback. The test
 * keeps that answer in a one-element array and waits for it with Await.until, because callbacks
 * arrive asynchronously.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rensato.cache.KvUtils;
import com.rensato.com_res.service.TheaterService;
import com.rensato.com_res.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import episodemodel.SearchResult;
import episodemodel.VersionInfo;
import network.http.HttpCallback;

/** The theater and user providers, looked up through ARouter, answer through their repositories. */
@RunWith(RobolectricTestRunner.class)
public class TheaterServiceTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        KvUtils.save("user_id", 7L);
        KvUtils.save("token", "t7");
        // Maps the saved token to user 7 on the backend, matching the session saved just above.
        server.tokens.put("t7", 7L);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void likeThenStateComeFromTheServer() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TheaterService service = (TheaterService) ARouter.getInstance().build("/theater/service").navigation();
        // One-element arrays let the anonymous callbacks hand results to the test thread, and null
        // means no answer yet. onFail is empty, so a failed request shows only as the wait never
        // being met.
        Boolean[] liked = new Boolean[1];
        SearchResult[] state = new SearchResult[1];
        service.reserveSeat(owner, "1001", 0, 1, 1, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                liked[0] = data;
            }

            @Override
            public void onFail(Exception exception) {
            }
        });
        Await.until(() -> liked[0] != null);
        assertTrue(liked[0]);
        // Asks for the state of the same drama 1001 only after the reserve call has answered. The
        // like is then expected back as heartFlag true with a count of 1.
        service.fetchShowtimes(owner, "1001", 0, 1, new HttpCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult data) {
                state[0] = data;
            }

            @Override
            public void onFail(Exception exception) {
            }
        });
        Await.until(() -> state[0] != null);
        assertTrue(state[0].heartFlag);
        assertEquals(1, state[0].heartNum);
    }

    @Test
    public void userProviderAnswersFromTheSessionAndTheServer() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserService service = (UserService) ARouter.getInstance().build("/user/service").navigation();
        assertEquals(7L, service.getUserId());
        assertEquals("t7", service.getToken());
        VersionInfo[] version = new VersionInfo[1];
        service.fetchUserProfile(owner, new HttpCallback<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo data) {
                version[0] = data;
            }

            @Override
            public void onFail(Exception exception) {
            }
        });
        Await.until(() -> version[0] != null);
        // Compares with the version data the backend itself serves, so no version name is
        // hard-coded here.
        assertEquals(server.version().get("versionName").getAsString(), version[0].versionName);
    }
}
