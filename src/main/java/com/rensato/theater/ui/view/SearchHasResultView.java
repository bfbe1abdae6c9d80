/*
 * Runs a keyword search against SearchResultApi and shows the returned BookItem entries in a
 * vertical list inside a SmartRefreshLayout. The constructor inflates the layout and calls
 * setupList. After that, search stores the keyword, callback and lifecycle owner and loads the
 * first page. Pull-to-refresh resets paging and load-more advances it. All three paths end in
 * getResults, which replaces the list for the first page and appends to it for later pages. The
 * caller learns through resultCallback whether a first page came back empty (FALSE), had items
 * (TRUE) or failed.
 */
package com.rensato.theater.ui.view;

import util.DensityUtil2;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.rensato.com_res.http.api.SearchResultApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.layout.SimpleLayout;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.theater.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import router.DramaRouter;

import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import episodemodel.BookItem;
import episodemodel.WatchHistoryParams;

import account.AppUpdateApi;

import network.http.HttpCallback;

import app.ui.KeywordSearchAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Shows the results of a keyword search in a paged list with
 * pull-to-refresh and load-more.
 */
public class SearchHasResultView extends SimpleLayout implements OnRefreshLoadMoreListener {

    /**
     * Search text sent with every page request; it stays null until search is called.
     */
    public String keyword;

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    /**
     * Gets FALSE when the first page is empty or unsuccessful, TRUE whenever a page with items
     * arrives, and onFail on a network error; every use is null-checked.
     */
    public HttpCallback<Boolean> resultCallback;

    /**
     * The lifecycle owner the search requests are bound to; set by {@link #search}.
     */
    public LifecycleOwner lifecycleOwner;

    public KeywordSearchAdapter adapter;

    /**
     * Page counter shared by search, onRefresh, onLoadMore and getResults. It is created in
     * setupList, so it exists only once the constructor has run that method.
     */
    public WatchHistoryParams paging;

    /**
     * Must run after recyclerView is looked up, since it attaches the adapter and layout manager
     * to it.
     */
    public final void setupList() {
        paging = new WatchHistoryParams();

        adapter = new KeywordSearchAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 12dp of padding on the left, 1dp on the right, and none above or below.
        recyclerView.setPadding(DensityUtil2.dp2px(12.0F), 0, DensityUtil2.dp2px(1.0F), 0);

        adapter.setOnItemClickListener((baseAdapter, v, index) -> openDramaDetail(baseAdapter, v, index));
    }

    /**
     * Static, so it reads the tapped row only through the adapter it is given; a null item at that
     * index is ignored and nothing opens.
     */
    public static void openDramaDetail(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        BookItem item = (BookItem) adapter.getItem(index);
        if (item == null) {
            return;
        }

        // DramaRouter.openDrama receives fixed launch values plus the tapped item's title, id,
        // update status and source.
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", 1);
        bundle.putInt("CURRENT", 0);
        bundle.putInt("FREE_SET", -1);
        bundle.putInt("LOCK_SET", -1);
        bundle.putInt("ENTER_FROM", 0);
        bundle.putString("TITLE", item.title);
        bundle.putString("DRAMA_ID", item.dramaId);
        bundle.putInt("STATUS", item.updateStatus);
        bundle.putInt("DRAMA_SOURCE", item.source);
        bundle.putBoolean("IS_POPUP", false);
        DramaRouter.openDrama(bundle);
    }

    /**
     * Requests the page held by paging, with its mediumPageSize as the page size, together with
     * the keyword and the token from AppUpdateApi.
     */
    private void getResults() {
        EasyHttp.post(lifecycleOwner)
                .api(new SearchResultApi()
                        .setPageIndex(paging.currentPage)
                        .setPageSize(paging.mediumPageSize)
                        .setKeyword(keyword)
                        .setToken(AppUpdateApi.getToken()))
                .request(new OnHttpListener<HttpData<List<BookItem>>>() {
                    @Override
                    public void onHttpSuccess(HttpData<List<BookItem>> result) {
                        // Both the refresh and load-more spinners are stopped first, whatever the
                        // outcome, because either gesture may have started this request.
                        refreshLayout.finishRefresh().finishLoadMore();
                        List<BookItem> items = result.getResult();
                        // True when the call failed or returned a null or empty list; for example,
                        // a successful call with zero items gives noData = true.
                        boolean noData = !(result.isSuccess() && !(items == null || items.isEmpty()));
                        // An empty first page reports FALSE and leaves the list as it is. An empty
                        // later page instead only marks the end, so load-more stops.
                        if (noData && paging.isFirstPage()) {
                            if (resultCallback != null) {
                                resultCallback.onSuccess(Boolean.FALSE);
                            }
                            return;
                        }
                        if (noData) {
                            refreshLayout.setNoMoreData(true);
                            return;
                        }
                        if (resultCallback != null) {
                            resultCallback.onSuccess(Boolean.TRUE);
                        }

                        // The first page replaces the adapter content and later pages are
                        // appended. For example, a refresh after three pages drops the old items
                        // rather than adding a fourth batch.
                        if (paging.isFirstPage()) {
                            adapter.submitList(items);
                        } else {
                            adapter.addAll(items);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        refreshLayout.finishRefresh().finishLoadMore();
                        // A failed later page is requested again on the next load-more.
                        if (!paging.isFirstPage()) {
                            paging.currentPage--;
                        }
                        if (resultCallback != null) {
                            resultCallback.onFail(e);
                        }
                    }
                });
    }

    public SearchHasResultView(Context context) {
        this(context, null);
    }

    public SearchHasResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHasResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself, so the two children found next belong to
        // it.
        View view = inflate(context, R.layout.theater_layout_search_has_results, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // setupList comes last because it needs recyclerView, and it creates paging, which the
        // listener callbacks and search rely on.
        setupList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Both gestures reuse getResults, so they use the keyword and lifecycle owner last given
        // to search.
        paging.resetPage();
        getResults();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        paging.nextPage();
        getResults();
    }

    /**
     * Stores the keyword, callback and lifecycle owner, resets paging and loads the first page.
     */
    public SearchHasResultView search(
            @NonNull LifecycleOwner owner,
            @NonNull String keyword,
            @NonNull HttpCallback<Boolean> callback
    ) {
        this.keyword = keyword;
        this.resultCallback = callback;
        this.lifecycleOwner = owner;
        paging.resetPage();
        getResults();
        return this;
    }

    /**
     * Empties the list returned by adapter.getItems() and redraws. It does nothing when the
     * adapter is not set or the list is already empty, and returns this for chaining.
     */
    public SearchHasResultView clearResults() {
        if (adapter == null) {
            return this;
        }

        List<BookItem> data = adapter.getItems();
        if (data.isEmpty()) {
            return this;
        }

        data.clear();
        adapter.notifyDataSetChanged();

        return this;
    }

}
