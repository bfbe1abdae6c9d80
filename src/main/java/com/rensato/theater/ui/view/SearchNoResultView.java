/*
 * Builds the screen shown when a search has no results yet or none at all. It holds a wrap-around
 * row of past keywords from TheaterRepository, a list of hot searches fetched from SearchHotApi,
 * and an empty-result area whose visibility callers set. The constructor inflates the layout,
 * loads the history and starts the hot-search request. History is redrawn through loadHistory or
 * refreshHistory and cleared through the clear button, which also empties the repository. Tapping
 * a hot-search row opens a drama, and tapping a history tag calls the caller's listener.
 */
package com.rensato.theater.ui.view;

import util.DensityUtil2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensato.com_res.http.api.SearchHotApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.layout.SimpleLayout;
import com.rensato.http.EasyHttp;
import com.rensato.http.lifecycle.ApplicationLifecycle;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.theater.R;

import router.DramaRouter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import episodemodel.BookItem;

import app.ui.TheaterListAdapter;
import app.ui.TagAdapter;

import repository.TheaterRepository;

/**
 * Shows the search history, the hot searches and the empty-result hint.
 */
public class SearchNoResultView extends SimpleLayout implements View.OnClickListener {

    public RecyclerView hotSearchList;

    public TextView hotSearchTitle;

    /**
     * Shown or hidden only by callers, through setEmptyResultVisibility.
     */
    public ViewGroup emptyResult;

    public TextView clearHistoryButton;

    public ViewGroup historyContainer;

    public RecyclerView historyList;

    public TagAdapter historyAdapter;

    /**
     * Kept so that a history adapter created later, for example by loadHistory after a clear, gets
     * the same listener.
     */
    private BaseQuickAdapter.OnItemClickListener<String> historyItemListener;

    public TheaterListAdapter hotAdapter;

    /**
     * Filled by getHots with copies of the fetched items. It is created in the constructor before
     * getHots runs, since the success path clears it.
     */
    public List<BookItem> hotItems;

    /**
     * Title and list always share one visibility; for example, View.GONE hides the whole
     * hot-search section.
     */
    private void setHotSearchView(int status) {
        hotSearchTitle.setVisibility(status);
        hotSearchList.setVisibility(status);
    }

    public void getHots() {
        // Bound to the application-wide lifecycle rather than to a screen, and sent with no
        // parameters.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SearchHotApi())
                .request(new OnHttpListener<HttpData<List<BookItem>>>() {
                    @Override
                    public void onHttpSuccess(HttpData<List<BookItem>> result) {
                        List<BookItem> results = result.getResult();
                        boolean noData = !(result.isSuccess() && !(results == null || results.isEmpty()));
                        // A failed, null or empty response hides the hot-search section and keeps
                        // any previous hotItems untouched.
                        if (noData) {
                            setHotSearchView(View.GONE);
                            return;
                        }

                        hotItems.clear();
                        for (int i = 0; i < results.size(); i++) {
                            // Each result is copied field by field into a fresh BookItem instead
                            // of being added directly.
                            BookItem item = new BookItem();
                            item.title = results.get(i).title;
                            item.total = results.get(i).total;
                            item.dramaId = results.get(i).dramaId;
                            item.searchNum = results.get(i).searchNum;
                            item.coverImage = results.get(i).coverImage;
                            item.favoriteNum = results.get(i).favoriteNum;
                            item.updateStatus = results.get(i).updateStatus;
                            item.categoryName = results.get(i).categoryName;
                            item.source = results.get(i).source;
                            item.lastEpisodeNum = results.get(i).lastEpisodeNum;
                            item.watchEpisodeNum = results.get(i).watchEpisodeNum;
                            // The first three entries get item type 0 and the rest get 1; for
                            // example, five results give 0, 0, 0, 1, 1.
                            item.itemType = i >= 3 ? 1 : 0;
                            hotItems.add(item);
                        }

                        refreshHotSearch();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        setHotSearchView(View.GONE);
                    }
                })
        ;
    }

    /**
     * Builds a new TheaterListAdapter over hotItems on every call and attaches its click handler.
     * A null or empty list hides the section instead.
     */
    public final void refreshHotSearch() {
        if (hotItems == null || hotItems.isEmpty()) {
            setHotSearchView(View.GONE);
            return;
        }

        setHotSearchView(View.VISIBLE);
        hotAdapter = new TheaterListAdapter(hotItems);
        hotSearchList.setAdapter(hotAdapter);
        // 12dp of padding on the left, 5dp on the right, and none above or below.
        hotSearchList.setPadding(DensityUtil2.dp2px(12.0F), 0, DensityUtil2.dp2px(5.0F), 0);
        hotAdapter.setOnItemClickListener((adapter, view, index) -> openHotItem(adapter, view, index));
    }

    /**
     * Uses the same launch values as the result list: fixed numbers plus the tapped item's title,
     * status, id and source. A null item is ignored.
     */
    public static void openHotItem(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        BookItem item = (BookItem) adapter.getItem(index);
        if (item == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", 1);
        bundle.putInt("CURRENT", 0);
        bundle.putInt("FREE_SET", -1);
        bundle.putInt("LOCK_SET", -1);
        bundle.putInt("ENTER_FROM", 0);
        bundle.putString("TITLE", item.title);
        bundle.putInt("STATUS", item.updateStatus);
        bundle.putString("DRAMA_ID", item.dramaId);
        bundle.putInt("DRAMA_SOURCE", item.source);
        bundle.putBoolean("IS_POPUP", false);
        DramaRouter.openDrama(bundle);
    }

    public SearchNoResultView(Context context) {
        this(context, null);
    }

    public SearchNoResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchNoResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.theater_layout_search_no_results, this);

        hotSearchList = view.findViewById(R.id.hot_search_rv);
        hotSearchTitle = view.findViewById(R.id.hot_search_tv);
        emptyResult = view.findViewById(R.id.empty_result);
        historyContainer = view.findViewById(R.id.search_history);
        clearHistoryButton = historyContainer.findViewById(R.id.history_clear);
        historyList = historyContainer.findViewById(R.id.history_title_rv);

        clearHistoryButton.setOnClickListener(this);

        // Created before getHots so that the response can fill it.
        this.hotItems = new ArrayList<>();
        loadHistory();
        getHots();
    }

    public SearchNoResultView setHistoryVisibility(int visibility) {
        historyContainer.setVisibility(visibility);
        return this;
    }

    public SearchNoResultView setEmptyResultVisibility(int visibility) {
        emptyResult.setVisibility(visibility);
        return this;
    }

    /**
     * Applied at once to the current adapter if there is one, and stored for adapters made later.
     */
    public SearchNoResultView setHistoryItemListener(BaseQuickAdapter.OnItemClickListener<String> listener) {
        historyItemListener = listener;
        if (historyAdapter != null) {
            historyAdapter.setOnItemClickListener(listener);
        }

        return this;
    }

    /**
     * Reads the saved keywords and hides the section when there are none. An existing adapter is
     * reused as it is and does not receive the new list. Only a missing adapter is built from the
     * list, with the stored listener.
     */
    public void loadHistory() {
        List<String> historyTitle = TheaterRepository.getInstance().getKeywordHistory();

        if (historyTitle == null || historyTitle.isEmpty()) {
            setHistoryVisibility(GONE);
            return;
        }

        setHistoryVisibility(VISIBLE);
        if (historyAdapter == null) {
            historyAdapter = new TagAdapter(historyTitle);
            historyAdapter.setOnItemClickListener(historyItemListener);
        }

        historyList.setAdapter(historyAdapter);
        // Tags flow in rows that wrap to a new line when full and line up on their text baseline.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.BASELINE);

        historyList.setLayoutManager(layoutManager);
        // With clipping off, items can draw into the 2.5dp padding that is set next on every side.
        historyList.setClipToPadding(false);
        historyList.setPadding(DensityUtil2.dp2px(2.5f), DensityUtil2.dp2px(2.5f), DensityUtil2.dp2px(2.5f), DensityUtil2.dp2px(2.5f));
    }

    @SuppressLint("NotifyDataSetChanged")
    public SearchNoResultView refreshHistory() {
        List<String> historyTitle = TheaterRepository.getInstance().getKeywordHistory();

        if (historyTitle == null || historyTitle.isEmpty()) {
            setHistoryVisibility(GONE);
            return this;
        }

        setHistoryVisibility(VISIBLE);
        if (historyAdapter == null) {
            loadHistory();
        } else {
            historyAdapter.submitList(historyTitle);
            historyAdapter.notifyDataSetChanged();
        }

        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        // Only the clear button is handled. The section is hidden first, then the adapter's items
        // are emptied and redrawn.
        if (view == clearHistoryButton) {
            setHistoryVisibility(GONE);

            if (historyAdapter != null) {
                historyAdapter.getItems().clear();
                historyAdapter.notifyDataSetChanged();

                // Dropping the adapter makes the next loadHistory or refreshHistory build a new
                // one from the repository.
                historyAdapter = null;
            }

            // The saved keywords are removed last, so a later load finds none and keeps the
            // section hidden.
            TheaterRepository.getInstance().clearKeywordHistory();
        }
    }
}
