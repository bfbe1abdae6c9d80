/*
 * Drives the theater tab and the category list fragments inside a FragmentHost activity, against
 * the test backend named in server.host. Category pages come from DramaRouter, built from a
 * CategoryEntity whose code and name are the same string. The tests cover three things: tab titles
 * built from the loaded categories, loading and the chase button on a list, and the error state
 * with retry.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensato.cache.KvUtils;
import com.rensato.com_res.R;
import com.rensato.theater.ui.fragment.CategoryLabelFragment;
import com.rensato.theater.ui.fragment.TheaterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import episodemodel.CategoryEntity;
import repository.TheaterRepository;
import router.DramaRouter;

/** The theater tab and its category pages against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TheaterTest {

    private BackendServer server;
    private FragmentHost host;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
        host = Robolectric.buildActivity(FragmentHost.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private CategoryLabelFragment category(String code) {
        CategoryEntity entity = new CategoryEntity();
        entity.code = code;
        entity.name = code;
        CategoryLabelFragment page = DramaRouter.getFragment("/theater/category_fragment", entity);
        host.show(page);
        return page;
    }

    @Test
    public void tabsAreTheServersCategories() {
        // Observes the repository with the host as owner and waits for categories before the
        // theater fragment is shown, so its tabs are built from loaded data.
        TheaterRepository.getInstance().observeState(host);
        Await.until(() -> !TheaterRepository.getInstance().getCategories().isEmpty());
        TheaterFragment theater = DramaRouter.getFragment("/theater/theater_fragment");
        host.show(theater);
        Await.until(() -> theater.categories != null);
        LinearLayout titles = theater.navigator.getTitleContainer();
        // Three categories give three title views and three pager pages. The title at index 1 is
        // checked by its text.
        assertEquals(3, titles.getChildCount());
        assertEquals("都市", ((TextView) titles.getChildAt(1)).getText().toString());
        assertEquals(3, theater.pagerAdapter.getCount());
    }

    @Test
    public void categoryListPagesAndChasesOnTheServer() {
        CategoryLabelFragment page = category("ancient");
        Await.until(() -> page.dramaAdapter.getItemCount() == 3);
        assertEquals("凤临天下", page.dramaAdapter.getItem(0).title);
        assertFalse(page.statusLayout.isShow());
        server.tokens.put("t1", 7L);
        KvUtils.save("token", "t1");
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 4000);
        TextView chase = page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_right_chase_dramas);
        assertEquals("追剧", chase.getText().toString());
        // The label changes at once on click, while the backend records the chase later. The test
        // therefore waits for drama 2001 under user 7, which the new token t1 was mapped to.
        chase.performClick();
        assertEquals("已追剧", chase.getText().toString());
        Await.until(() -> server.chasing.getOrDefault(7L, List.of()).contains("2001"));
    }

    @Test
    public void failingListShowsErrorAndRetryRecovers() {
        // Nothing is expected to listen on port 1 of the loopback address, so the first load fails
        // and shows the retry view. Retry is clicked only after the host points at the live
        // backend again.
        System.setProperty("server.host", "http://127.0.0.1:1/");
        CategoryLabelFragment page = category("city");
        Await.until(() -> page.statusLayout.isShow() && page.statusLayout.findViewById(R.id.iv_status_retry).getVisibility() == 0);
        System.setProperty("server.host", server.url());
        page.statusLayout.findViewById(R.id.iv_status_retry).performClick();
        Await.until(() -> page.dramaAdapter.getItemCount() == 3);
        assertFalse(page.statusLayout.isShow());
    }
}
