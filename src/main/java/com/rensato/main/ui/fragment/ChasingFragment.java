/*
 * Shows the user's followed dramas in a three-column grid with pull-to-refresh and paging. Outside
 * edit mode a tap opens the drama player; in edit mode taps select rows, which the bottom bar can
 * then delete. loadList posts a page request, and its callback switches between the grid and the
 * empty view, requests a banner ad, and posts TabStateEvent values that HomeFragment uses to show
 * or hide its edit button. HomeFragment turns edit mode on and off through setEditMode. Selection
 * lives in each item's isSelected flag, and selectedCount is kept beside it.
 */
package com.rensato.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.NativeAdLoader;

import account.AppUpdateApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.http.api.ChasingDelApi;
import com.rensato.com_res.http.api.ChasingListApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.union.HorizontalPureImageBanner;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.HttpCallbackProxy;
import com.rensato.http.listener.OnHttpListener;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.rensato.main.R;
import com.rensato.main.ui.activity.MainActivity;
import com.rensato.main.view.NoneChasingView;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.nativ.LXNativeRenderData;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import main.databinding.MainFragmentChasingBinding;

import event.BottomBarEvent;
import event.TabStateEvent;

import eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import episodemodel.ChasingListEntity;
import episodemodel.WatchHistoryParams;

import org.json.JSONArray;

import recycler.ChasingAdapter;

import router.DramaRouter;

@Route(path = "/home/chasing_fragment")
public class ChasingFragment extends BaseBindingFragment<MainActivity, MainFragmentChasingBinding> implements OnRefreshLoadMoreListener {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ChasingAdapter adapter;
    public NoneChasingView noneChasingView;
    /**
     * Shared page cursor: loadList reads currentPage and the page size from it, onRefresh resets
     * it and onLoadMore advances it, so each request uses whatever page the last caller set.
     */
    public WatchHistoryParams paging;
    public ConstraintLayout contentLayout;
    public List<ChasingListEntity> items;

    public LinearLayout bottomBar;
    public AppCompatTextView selectAllText, deleteText;
    /**
     * Set through setEditMode from HomeFragment's edit button, and cleared directly by
     * deleteSelected when the list empties; it decides whether a tap opens a drama or toggles a
     * selection.
     */
    public boolean editMode = false;
    /**
     * Number of items whose isSelected is true; onItemClick, selectAll, deselectAll and
     * deleteSelected each update it together with the flags, and the delete label's number and
     * color come from it.
     */
    public int selectedCount = 0;

    public HorizontalPureImageBanner adBanner;

    @Override
    public MainFragmentChasingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MainFragmentChasingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = getBinding().recyclerView;
        refreshLayout = getBinding().refreshLayout;
        contentLayout = getBinding().editLayout;
        noneChasingView = getBinding().noneChasingView;
        selectAllText = getBinding().allButton;
        deleteText = getBinding().deleteButton;
        bottomBar = getBinding().deleteLayout;
        adBanner = getBinding().adContainer;

        // Both buttons go to onClickEvent, which tells them apart by reference.
        selectAllText.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        refreshLayout.setRefreshHeader(new MaterialHeader(getHostActivity()).setColorSchemeResources(R.color.main_white).setProgressBackgroundColorSchemeResource(R.color.main_color_B07BF2));

        // One listener receives both pull-to-refresh and load-more, so both paths share loadList
        // and its callback.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

        // paging must exist before loadList runs, since the request reads its page and size.
        paging = new WatchHistoryParams();

        initRecyclerView();
        loadList();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        log("onActivityResume");
    }

    public final void initRecyclerView() {
        items = new ArrayList<>();

        adapter = new ChasingAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Edit mode decides the outcome: outside it the tapped drama opens in the player, inside it
     * the tap flips that row's selection and updates the delete button.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside edit mode a click opens the drama player
        if (!editMode) {
            ChasingListEntity item = (ChasingListEntity) adapter.getItem(position);
            if (item == null){
                return;
            }

            Bundle extra = new Bundle();
            // partIndex values below 1 are shifted up by one, so 0 opens as 1 and -1 as 0, while 3
            // stays 3.
            extra.putInt("INDEX", item.partIndex < 1 ? item.partIndex + 1 : item.partIndex);
            extra.putInt("TOTAL", item.total);
            extra.putInt("STATUS", item.updateStatus);
            extra.putInt("CURRENT", 0);
            extra.putInt("FREE_SET", -1);
            extra.putInt("LOCK_SET", -1);
            extra.putInt("ENTER_FROM", 0);
            extra.putString("TITLE", item.title);
            extra.putString("DRAMA_ID", item.dramaId);
            extra.putInt("DRAMA_SOURCE", item.source);
            extra.putBoolean("IS_POPUP", false);
            DramaRouter.openDrama(extra);

            return;
        }

        // Goes through this.adapter because the method parameter of the same name shadows the
        // field.
        ChasingListEntity item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }

        // Toggle: an unselected row adds one to selectedCount and a selected row takes one away,
        // so the count follows the flags as long as every change goes through here or the bulk
        // methods.
        if (!item.isSelected) {
            selectedCount++;
            item.isSelected = true;
        } else {
            item.isSelected = false;
            selectedCount--;
        }

        // With no selection the label is the plain delete text in the dimmed color; otherwise
        // main_delete_num is formatted with the count, so three selected rows give that string
        // with 3.
        deleteText.setText(
                selectedCount == 0 ? getString(R.string.main_delete)
                        : String.format(getString(R.string.main_delete_num), selectedCount)
        );
        deleteText.setTextColor(
                getColor(
                        selectedCount == 0 ? R.color.main_white40 : R.color.main_white
                )
        );

        // Redraws every row so the changed selection marker shows.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Requests the page currently held in paging. onRefresh resets it first and onLoadMore advances it first, so
     * paging decides whether the result replaces or extends the adapter list.
     */
    public final void loadList() {
        EasyHttp.post(this)
                .api(new ChasingListApi()
                        .setPage(paging.currentPage)
                        .setPageSize(paging.mediumPageSize)
                        .setUserId(AppUpdateApi.getUserId())
                )
                .request(new OnHttpListener<HttpData<List<ChasingListEntity>>>() {

                    @Override
                    public void onHttpSuccess(HttpData<List<ChasingListEntity>> result) {
                        // Both finish calls are made because this callback serves pull-to-refresh
                        // and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        List<ChasingListEntity> data = result.getResult();

                        // On page 1, a failed, null or empty result swaps the grid for the empty
                        // view, posts state 2 and returns before any ad is requested; on later
                        // pages the same conditions fall through.
                        if (!result.isSuccess() || data == null || data.isEmpty()) {
                            if (paging.currentPage == 1) {
                                noneChasingView.setVisibility(View.VISIBLE);
                                noneChasingView.showChasingContent();
                                contentLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                                showEmptyView();

                                EventBus.getInstance().post(new TabStateEvent(2));
                                return;
                            }
                        }

                        // Reached for any non-empty result and for empty later pages, so the
                        // banner ad is requested in both cases.
                        loadAd();

                        if (result.isSuccess() && data != null && !data.isEmpty()) {
                            noneChasingView.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            // State 0 tells HomeFragment the list has rows and the edit button may
                            // show.
                            EventBus.getInstance().post(new TabStateEvent(0));

                            // The first page replaces the adapter list, and later pages append to
                            // it.
                            if (paging.isFirstPage()) {
                                adapter.submitList(data);
                            } else {
                                adapter.addAll(data);
                            }

                        } else {
                            // An empty later page ends paging; if that happens while editing,
                            // state 1 keeps HomeFragment's edit button in its quit state.
                            if (paging.currentPage > 1 && editMode) {
                                EventBus.getInstance().post(new TabStateEvent(1));
                            }
                            refreshLayout.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Any request failure, on any page, hides the grid and shows the empty
                        // view with state 2, even if earlier pages had loaded.
                        contentLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                        noneChasingView.setVisibility(View.VISIBLE);
                        noneChasingView.showChasingContent();
                        showEmptyView();

                        EventBus.getInstance().post(new TabStateEvent(2));
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        paging.resetPage();
        loadList();
    }

    /**
     * Load-more callback. It is also called directly when the tab is hidden outside edit mode.
     * Edit mode and the selection stay, so rows loaded while editing can be selected too.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        paging.nextPage();
        loadList();
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);

        // The select-all label carries the state: if it shows the cancel text, the tap clears
        // every selection, otherwise it selects all rows.
        if (selectAllText == view) {
            if (selectAllText.getText().toString().contains(getString(R.string.main_select_all_cancel))) {
                deselectAll();
            } else {
                selectAll();
            }
        } else if (deleteText == view) {
            deleteSelected();
        }
    }

    /**
     * Marks every loaded row, sets selectedCount to the row count and switches the labels to the
     * cancel text and the counted delete text; with no rows it does nothing.
     */
    public final void selectAll() {
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }

        List<ChasingListEntity> items = adapter.getItems();

        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = true;
        }

        adapter.notifyDataSetChanged();

        selectedCount = items.size();

        selectAllText.setText(getString(R.string.main_select_all_cancel));
        deleteText.setTextColor(getColor(R.color.main_white));
        deleteText.setText(String.format(getString(R.string.main_delete_num), selectedCount));
    }

    /**
     * Clears every row's flag, restores the default labels and zeroes selectedCount; with no rows
     * it returns early and leaves the count unchanged.
     */
    public final void deselectAll() {
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }

        List<ChasingListEntity> items = adapter.getItems();

        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = false;
        }

        adapter.notifyDataSetChanged();

        selectAllText.setText(getString(R.string.main_select_all));
        deleteText.setText(getString(R.string.main_delete));
        deleteText.setTextColor(getColor(R.color.main_white40));

        selectedCount = 0;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
        // Pull-to-refresh is only available outside edit mode; load-more is not touched here.
        refreshLayout.setEnableRefresh(!edit);
        updateEditMode();
    }

    /**
     * Applies editMode to the adapter and the bottom bar and resets both button labels; leaving
     * edit mode also clears all selections through deselectAll.
     */
    public final void updateEditMode() {
        adapter.setEditMode(editMode);
        bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);

        selectAllText.setText(getString(R.string.main_select_all));
        deleteText.setText(getString(R.string.main_delete));

        if (!editMode) {
            deselectAll();
        }
    }

    public final void deleteSelected() {

        // BottomBarEvent(false) is posted on every delete tap, before the checks, including when
        // nothing is selected.
        EventBus.getInstance().post(new BottomBarEvent(false));

        if (selectedCount == 0) {
            return;
        }

        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }

        List<ChasingListEntity> data = adapter.getItems();
        JSONArray idList = new JSONArray();
        // Walks backwards so a removal does not shift entries still to be visited: with rows A
        // (selected), B, C (selected) it removes C at index 2, then A at index 0, and the ids go
        // out in that order.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).isSelected) {
                idList.put(data.get(i).favoriteId);
                data.remove(i);
            }
        }

        // The rows are already gone from the local list before this request is sent, and nothing
        // here puts them back based on its reply.
        deleteChasing(toLongArray(idList));

        // Once nothing is left the page goes to the empty view and reloads from the first page.
        if (data.size() == 0) {
            // editMode is cleared directly rather than through setEditMode, so pull-to-refresh has
            // to be re-enabled separately below.
            editMode = false;
            updateEditMode();
            EventBus.getInstance().post(new TabStateEvent(2));
            noneChasingView.setVisibility(View.VISIBLE);
            noneChasingView.showChasingContent();
            contentLayout.setVisibility(View.GONE);
            showEmptyView();
            refreshLayout.setEnableRefresh(true);
            selectedCount = 0;
            // onRefresh resets paging and reloads, so the grid or the empty view then follows the
            // server's answer.
            onRefresh(refreshLayout);
        } else {
            selectedCount = 0;
            selectAllText.setText(getString(R.string.main_select_all));
            deleteText.setText(getString(R.string.main_delete));
            deleteText.setTextColor(getColor(R.color.main_white40));
            loadAd();
        }

        // Redraws the grid, because the removed rows were taken straight out of the adapter's own
        // list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the favorite ids to delete for the current user; the reply goes to HttpCallbackProxy,
     * and this class does no handling of its own.
     */
    public final void deleteChasing(long[] favoriteId) {
        EasyHttp.post(this)
                .api(
                        new ChasingDelApi()
                                .setUserId(AppUpdateApi.getUserId())
                                .setFavoriteIds(favoriteId)
                )
                .request(new HttpCallbackProxy<HttpData<Object>>(this));
    }

    /**
     * Copies each element with getLong; if an element cannot be read, the catch ends the copy and
     * that slot and all later ones stay 0.
     */
    public long[] toLongArray(JSONArray jsonArray) {
        long[] array = new long[jsonArray.length()];
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                array[i] = jsonArray.getLong(i);
            }
        } catch (Throwable e) {

        }

        return array;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        log("onFragmentResume: " + visible);

        // When the tab is hidden outside edit mode, the grid scrolls back to the top and the next
        // page is requested.
        if (!visible && !editMode) {
            recyclerView.scrollToPosition(0);
            onLoadMore(refreshLayout);
        }
    }

    public final void loadAd() {
        NativeAdLoader.getInstance().loadDefaultAd(getActivity(), new NativeAdLoader.NativeAdListener() {
            @Override
            public void onLoaded(List<LXNativeRenderData> adList) {
                // The banner is made visible first and hidden again if the list holds no ad; only
                // the first ad is rendered.
                adBanner.setVisibility(View.VISIBLE);
                if (adList != null && adList.size() > 0) {
                    LXNativeRenderData ad = adList.get(0);
                    adBanner.renderAd(ad);
                } else {
                    adBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(LXError error) {
                adBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called on every switch to the empty view: the empty view loads its own ad and the grid's
     * banner is hidden.
     */
    public final void showEmptyView() {
        noneChasingView.loadAdIfNeeded(getActivity());
        adBanner.setVisibility(View.GONE);
    }
}
