package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rensato.cache.KvUtils;
import com.rensato.com_res.service.TheaterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import episodemodel.SearchResult;
import network.http.HttpCallback;

/** J17: the theater provider, looked up through ARouter, answers through its repository. */
@RunWith(RobolectricTestRunner.class)
public class TheaterServiceTest {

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
    public void likeThenStateComeFromTheServer() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TheaterService service = (TheaterService) ARouter.getInstance().build("/theater/service").navigation();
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
}
