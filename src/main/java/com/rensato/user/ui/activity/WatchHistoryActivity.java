/*
 * Shows the signed-in user's watch history as a paged list, filled by a POST request that carries
 * the user ID, the page number and the page size from the shared paging object. Refresh and retry
 * reset paging before loadData, and load-more advances it first. Each reply either replaces the
 * list on the first page or appends to it on later pages. Loading, empty and error states go
 * through StatusLayoutHelper with this activity as host. Row taps open the drama through
 * DramaRouter, and the favourite button flips its own look and sends the new state to the server.
 */
package com.rensato.user.ui.activity;

import account.AppSetup;
import account.AppUpdateApi;

import com.chad.library.adapter4.BaseQuickAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import user.ui.binding.WatchHistoryBinding;

import network.http.CallbackDispatcher;
import network.http.HttpCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.WatchHistoryApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.layout.StatusLayout;
import com.rensato.com_res.weight.layout.StatusLayout.OnRetryListener;
import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import history.WatchHistoryAdapter;

import app.http.HttpNotifier;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import episodemodel.DramaSummary;
import episodemodel.WatchHistoryParams;

import okhttp3.Call;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import router.DramaRouter;

import app.status.StatusHost;
import app.status.StatusLayoutHelper;

/**
 * The activity is its own refresh/load-more listener, status host and retry listener, so passing
 * WatchHistoryActivity.this to showEmpty or showError makes a tap on that state view call onRetry.
 */
@Route(path = "/user/w_h_activity")
public class WatchHistoryActivity extends BaseBindingActivity<WatchHistoryBinding> implements
        OnRefreshLoadMoreListener, StatusHost, StatusLayout.OnRetryListener {
    /**
     * These three views are taken from the binding in initView and stay null until then.
     */
    public RecyclerView recyclerView;
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;

    public WatchHistoryAdapter adapter;
    /**
     * Changed by onRefresh, onLoadMore and onRetry, and read twice per load: once when the request
     * is built, and again in the reply to choose between replacing and appending.
     */
    public WatchHistoryParams paging;
    //数据
    public List<DramaSummary> items;

    /**
     * Uses recyclerView and refreshLayout, so it depends on initView having assigned them first.
     */
    @Override
    public void initData() {
        setTitle(getString(R.string.user_watch_history));
        paging = new WatchHistoryParams();
        items = new ArrayList<>();
        adapter = new WatchHistoryAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the first load: the refresh this triggers arrives in onRefresh through the
        // listener set in initView, so no direct loadData call is needed here.
        refreshLayout.autoRefresh();
        //监听item 子控件的点击事件
        adapter.addOnItemChildClickListener(R.id.w_h_iv_rounded, WatchHistoryActivity::openDramaDetail);
        adapter.addOnItemChildClickListener(R.id.w_h_play, WatchHistoryActivity::openDramaPlayer);
        adapter.addOnItemChildClickListener(R.id.w_h_favorites_status, this::toggleFavorite);
    }


    /**
     * Returns without routing when the adapter has no item at the position; otherwise it builds
     * the open-drama bundle from the row's item.
     */
    public static void openDramaDetail(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DramaSummary item = (DramaSummary) adapter.getItem(position);
        if (item == null) {
            return;
        }
        Bundle params = new Bundle();
        // Values below 1 get one added and others pass unchanged, so a partIndex of 0 is sent as
        // INDEX 1, while 5 is sent as 5.
        params.putInt("INDEX", item.partIndex < 1 ? item.partIndex + 1 : item.partIndex);
        params.putInt("CURRENT", 0);
        params.putInt("FREE_SET", -1);
        params.putInt("LOCK_SET", -1);
        params.putInt("ENTER_FROM", 0);
        params.putString("TITLE", item.title);
        params.putString("DRAMA_ID", item.dramaId);
        params.putInt("STATUS", item.updateStatus);
        params.putBoolean("IS_POPUP", false);
        DramaRouter.openDrama(params);
    }


    //播放界面框
    public static void openDramaPlayer(BaseQuickAdapter<?, ?> adapter, View view, int
            position) {
        DramaSummary item = (DramaSummary) adapter.getItem(position);
        if (item == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("INDEX", item.partIndex < 1 ? item.partIndex + 1 : item.partIndex);
        params.putInt("CURRENT", 0);
        params.putInt("FREE_SET", -1);
        params.putInt("LOCK_SET", -1);
        params.putInt("ENTER_FROM", 0);
        // This is the only difference from openDramaDetail: the bundle also carries the item's
        // source, and every other key is filled the same way.
        params.putInt("DRAMA_SOURCE", item.source);
        params.putString("TITLE", item.title);
        params.putString("DRAMA_ID", item.dramaId);
        params.putInt("STATUS", item.updateStatus);
        params.putBoolean("IS_POPUP", false);
        DramaRouter.openDrama(params);
    }

    //正在加载框
    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoadingAnimation(this);

    }

    //数据加载为空框
    @Override
    public void showEmpty(StatusLayout.OnRetryListener listener) {

        // Callers in this class pass the activity itself as the listener, so the empty view
        // retries through onRetry.
        StatusLayoutHelper.showNoDataState(this, listener);

    }

    @Override
    public void hideStatus() {
        StatusLayoutHelper.hideLayoutIfShown(this);

    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the layout bound in initView, or null if initView has not run yet.
        return statusLayout;
    }

    @Override
    public void initView() {
        recyclerView = getBinding().recyclerView;
        statusLayout = getBinding().statusLayout;
        refreshLayout = getBinding().refreshLayout;
        // Routes pull-down and pull-up gestures, and the autoRefresh in initData, to onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before loadData because the request reads the current page when it
        // is built; after the first page loads, a pull-up requests the next one.
        paging.nextPage();
        loadData();
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusLayoutHelper.showRequestOrNetworkError(this, listener);
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset must come before loadData because the request reads paging.currentPage when it is built.
        paging.resetPage();
        loadData();
    }


    @Override
    public void showStatusWithHint(Drawable drawable, CharSequence sequence, OnRetryListener onRetryListener) {
        StatusLayoutHelper.showIconHintStatus(this, drawable, sequence, onRetryListener);
    }

    /**
     * @param hint          首要提示
     * @param secondHint    次要提示
     * @param onRetryListener 点击事件
     */
    @Override
    public void showStatusWithTwoHints(Drawable drawable, CharSequence hint, CharSequence secondHint, OnRetryListener onRetryListener) {
        StatusLayoutHelper.showIconTwoHintStatus(this, drawable, hint, secondHint, onRetryListener);
    }

    @Override
    public void resetStatus() {

        StatusLayoutHelper.showEmptyDefault(this);

    }

    @Override
    public void showLoadingAnimation(int animationResId) {
          StatusLayoutHelper.showAnimationStatus(this, animationResId);
    }


    @Override
    public void showStatusWithRetry(int iconResId, int titleResId, int hintResId, OnRetryListener onRetryListener) {
        StatusLayoutHelper.showIconStatusWithRetry(
                this, iconResId, titleResId, hintResId, onRetryListener);
    }

    @Override
    public void showIconStatus(int iconStatusResId, int titleStatusResId, OnRetryListener onRetryListener) {
        StatusLayoutHelper.showIconStatus(this, iconStatusResId,
                titleStatusResId, onRetryListener);
    }

    @Override
    public void onRetry(StatusLayout statusLayout) {
        log("点击了重试");
        // 重置分页并重新加载数据
        paging.resetPage();
        loadData();

    }

    @Override
    public WatchHistoryBinding createBinding(@NonNull LayoutInflater inflater) {
        return WatchHistoryBinding.inflate(inflater);
    }


    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's left button closes the screen.
        finish();
    }

    // 加载数据
    public final void loadData() {
        // Page and page size are copied into the API object here, so paging changes made after
        // this call do not affect a request already sent.
        EasyHttp.post(this)
                .api(new WatchHistoryApi()
                        .setUserId(AppUpdateApi.getUserId())  // 用户ID
                        .setPage(this.paging.currentPage)      // 页码
                        .setPageSize(this.paging.mediumPageSize)) // 每页大小

          .request(new OnHttpListener<HttpData<List<DramaSummary>>>() {

                    @Override
                    public void onHttpSuccess(HttpData<List<DramaSummary>> response) {
                        // Both indicators are finished whichever gesture started the load, so
                        // neither stays spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<DramaSummary> newItems = response.getResult();
                        // A failed flag shows the error state. A null result or an empty page stops
                        // paging, and on the first page it clears the list and shows the empty state.
                        if (!response.isSuccess()) {
                            showError(WatchHistoryActivity.this);
                            return;
                        }
                        if (newItems == null || newItems.isEmpty()) {
                            if (paging.isFirstPage()) {
                                // An empty first page clears the adapter, so no rows from an
                                // earlier load stay on screen under the empty state.
                                adapter.submitList(new ArrayList<>());
                                showEmpty(WatchHistoryActivity.this);
                            }
                            refreshLayout.setNoMoreData(true);
                            return;
                        }
                        // Any empty or error state from an earlier attempt is hidden before rows
                        // are shown.
                        hideStatus();
                        if (paging.isFirstPage()) {
                            // A first page of 10 items replaces the list; a later page of 10 is
                            // appended, giving 20 rows.
                            adapter.submitList(newItems);
                        } else {
                            adapter.addAll(newItems);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A transport failure shows the same error state as an unsuccessful reply,
                        // with this activity as the retry listener.
                        showError(WatchHistoryActivity.this);
                    }

                    @Override
                    public void onHttpStart(Call call) {
                        // The start, cached-success and end callbacks are only forwarded to
                        // HttpNotifier along with this listener.
                        HttpNotifier.notifyStart(this, call);
                    }

                    @Override
                    public void onHttpSuccess(HttpData<List<DramaSummary>> response, boolean cache) {
                        HttpNotifier.notifySuccess(this, response, cache);
                    }

                    @Override
                    public void onHttpEnd(Call call) {
                        HttpNotifier.notifyEnd(this, call);
                    }
                });
    }

    /**
     * Flips the tapped favourite button, restyles it, and sends the new favourite state for the
     * row's drama and source.
     */
    private void toggleFavorite(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DramaSummary item = (DramaSummary) adapter.getItem(position);
        if (item == null) return;

        // The child registered under w_h_favorites_status must be a RoundTextView for this cast to
        // succeed.
        RoundTextView status = (RoundTextView) view;
        // The flip comes first, so every isSelected() check below reads the new state.
        status.setSelected(!status.isSelected());


        // Selected gives user_B07BF2 text and stroke on a user_white fill; unselected gives
        // user_white text on a user_262626 fill and stroke.
        status.setTextColor(ContextCompat.getColor(getContext(),
                status.isSelected() ? R.color.user_B07BF2 : R.color.user_white));

        status.setSolidColor(ContextCompat.getColor(getContext(), status.isSelected()
                ? R.color.user_white : R.color.user_262626));

        status.setStrokeColor(ContextCompat.getColor(getContext(), status.isSelected()
                ? R.color.user_B07BF2 : R.color.user_262626));

        // Sends 1 when the button is now selected and 0 when it is not, so the flag follows the
        // view state.
        AppSetup.favorite(this, item.dramaId, item.source, status.isSelected() ? 1 : 0, new HttpCallback<Boolean>() {
            @Override
            public void onStart(Call call) {
                CallbackDispatcher.dispatchStart(this, call);
            }

            @Override
            public void onFinish(Call call) {
                CallbackDispatcher.dispatchEnd(this, call);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Exception e) {
                CallbackDispatcher.dispatchFail(this, e);
            }
        });
    }
}
