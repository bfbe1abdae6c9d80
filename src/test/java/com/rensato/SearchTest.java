/*
 * Checks the search screen, opened through its route, against a local BackendServer. It covers
 * keyword results with a highlighted match, paging followed by a new keyword, the refusal of empty
 * input, the empty-result view, and the keyword history kept by TheaterRepository. imeSearch sets
 * the text and calls onEditorAction with IME_ACTION_SEARCH directly, as the keyboard's search key
 * would. Lists are measured and laid out by hand at 1080 by 1920, because a RecyclerView creates
 * no view holders until it has been laid out.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.rensato.theater.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import repository.TheaterRepository;
import router.DramaRouter;

/** The search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("server.host", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    private SearchActivity open() {
        DramaRouter.startActivity("/theater/search_activity");
        Intent started = Await.nextStarted();
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    private static void imeSearch(SearchActivity search, String text) {
        search.searchEdit.setText(text);
        search.onEditorAction(search.searchEdit, EditorInfo.IME_ACTION_SEARCH, null);
    }

    @Test
    public void keywordSearchShowsHighlightedResultsAndKeepsHistory() {
        SearchActivity search = open();
        // The hot-search list gets its adapter once the page's data arrives. Since no search has
        // been made yet, the history block stays hidden.
        Await.until(() -> search.noResultView.hotSearchList.getAdapter() != null);
        assertEquals(View.GONE, search.noResultView.historyContainer.getVisibility());

        imeSearch(search, "都市");
        // The server returns two matches for this keyword, and the keyword becomes the only entry
        // in the history.
        Await.until(() -> search.hasResultView.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, search.hasResultView.getVisibility());
        assertEquals(List.of("都市"), TheaterRepository.getInstance().getKeywordHistory());
        search.hasResultView.recyclerView.measure(0, 0);
        search.hasResultView.recyclerView.layout(0, 0, 1080, 1920);
        CharSequence title = ((android.widget.TextView) search.hasResultView.recyclerView
                .findViewHolderForAdapterPosition(0).itemView.findViewById(com.rensato.theater.R.id.item_right_title)).getText();
        // The first result's title carries at least one ForegroundColorSpan, which marks the
        // matched keyword.
        assertTrue(((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class).length > 0);

        // Clearing the text switches back to the page with the history. Tapping the first chip
        // there runs that keyword again and writes it back into the box.
        search.searchEdit.setText("");
        assertEquals(View.VISIBLE, search.noResultView.historyContainer.getVisibility());
        androidx.recyclerview.widget.RecyclerView chips = search.noResultView.historyList;
        chips.measure(0, 0);
        chips.layout(0, 0, 1080, 1920);
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        Await.until(() -> search.hasResultView.adapter.getItemCount() == 2);
        assertEquals("都市", search.searchEdit.getText().toString());
    }

    @Test
    public void aNewKeywordAfterPagingShowsItsOwnFirstPage() throws Exception {
        SearchActivity search = open();
        imeSearch(search, "都市");
        Await.until(() -> search.hasResultView.adapter.getItemCount() == 2);
        // onLoadMore asks for page 2. The wait ends once the server has logged an
        // api/search/result request whose body holds pageIndex 2, and the pause lets that reply
        // land.
        search.hasResultView.onLoadMore(search.hasResultView.refreshLayout);
        Await.until(() -> {
            synchronized (server.requests) {
                return server.requests.stream().anyMatch(r -> r[0].equals("api/search/result") && r[1].contains("\"pageIndex\":2"));
            }
        });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        imeSearch(search, "凤临");
        // The new keyword must show only its own single result, drama 2001, not rows appended to
        // the previous keyword's pages.
        Await.until(() -> search.hasResultView.adapter.getItemCount() == 1);
        assertEquals("2001", search.hasResultView.adapter.getItem(0).dramaId);
    }

    @Test
    public void nothingFoundShowsTheEmptyViewAndEmptyInputIsRefused() {
        SearchActivity search = open();
        // An empty keyword only raises a toast asking for a keyword.
        imeSearch(search, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入想搜索的关键词", ShadowToast.getTextOfLatestToast());
        imeSearch(search, "没有这部剧");
        Await.until(() -> search.noResultView.emptyResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.hasResultView.getVisibility());
    }

    @Test
    public void historyKeepsFifteenNewestWithoutRepeats() {
        SearchActivity search = open();
        // Saving k0 to k15 gives sixteen entries against a limit of fifteen, so k0, the oldest, is
        // dropped. Saving k5 again moves it to the front instead of adding a copy, which leaves
        // k5, k15, k14 and so on.
        for (int i = 0; i < 16; i++) {
            search.saveSearchHistory("k" + i);
        }
        search.saveSearchHistory("k5");
        List<String> history = TheaterRepository.getInstance().getKeywordHistory();
        assertEquals(15, history.size());
        assertEquals("k5", history.get(0));
        assertEquals("k15", history.get(1));
        assertTrue(!history.contains("k0"));
    }
}
