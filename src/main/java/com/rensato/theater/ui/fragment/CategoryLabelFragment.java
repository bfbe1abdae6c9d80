/*
 * Shows one category's banner and its paged drama list. initData reads the category from the "ser"
 * argument, builds the list adapter, starts the banner and list requests, then shows the loading
 * state. The banner path checks for items flagged as ads. If any exist it loads a native ad into
 * them before showing the banner; otherwise the banner shows at once. pageHelper is shared by
 * refresh, load-more, retry and the list request: refresh and retry reset it and reload both,
 * while load-more advances it. Taps on items, the play button and banners open a drama through
 * DramaRouter; the chase button toggles its label and reports the change.
 */
package com.rensato.theater.ui.fragment;

import app.ui.HomeBannerAdapter;
import app.ui.TheaterAdapter;

import app.ads2.NativeAdLoader;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import network.http.HttpCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.http.api.BannerApi;
import com.rensato.com_res.http.api.DramaListApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.layout.StatusLayout;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.HttpCallbackProxy;
import com.rensato.theater.R;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.nativ.LXNativeRenderData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import account.AppSetup;
import app.util.AppContext;

import app.theater.binding.CategoryFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import episodemodel.BannerItem;
import episodemodel.BookItem;
import episodemodel.CategoryEntity;
import episodemodel.WatchHistoryParams;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import router.DramaRouter;

import app.status.StatusHost;

@Route(path = "/theater/category_fragment")
public class CategoryLabelFragment extends BaseBindingFragment<BaseBindingActivity<?>, CategoryFragmentBinding>
        implements OnRefreshLoadMoreListener, StatusHost, StatusLayout.OnRetryListener {
    public StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public Banner bannerView;
    public RecyclerView recyclerView;
    /**
     * The category passed in as "ser". Its code is sent with both the banner and the list request,
     * so it must be set before either runs.
     */
    public CategoryEntity userInfo;
    public TheaterAdapter dramaAdapter;
    /**
     * Paging state read by loadDramaList and changed by onRefresh, onLoadMore and onRetry.
     */
    public WatchHistoryParams pageHelper;
    /**
     * Initial backing list given to the adapter in setupAdapter.
     */
    public List<BookItem> dramaList;

    @Override
    public CategoryFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CategoryFragmentBinding.inflate(inflater, container, false);
    }


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public void initView() {
        bannerView = getBinding().banner;
        statusLayout = getBinding().getRoot();
        recyclerView = getBinding().theaterRecyclerView;
        refreshLayout = getBinding().theaterRefreshLayout;

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRetry(StatusLayout layout) {
        // The page is reset so the retried request replaces the list instead of appending to it.
        pageHelper.resetPage();
        loadBanners();
        loadDramaList();
    }

    public final void loadBanners() {
        EasyHttp.post(this)
                .api(new BannerApi()
                        .setCode(userInfo.code))
                .request(new HttpCallbackProxy<HttpData<List<BannerItem>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<BannerItem>> result) {
                        List<BannerItem> bannerItems = result.getResult();
                        // A failed flag, a null list or an empty list all hide the banner rather
                        // than showing an empty carousel.
                        if (!result.isSuccess() || bannerItems == null || bannerItems.isEmpty()) {
                            bannerView.setVisibility(View.GONE);
                            return;
                        }
                        dispatchBannerLoaded(CategoryLabelFragment.this, bannerItems);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        bannerView.setVisibility(View.GONE);
                    }
                });
    }

    public final void loadDramaList() {
        EasyHttp.post(this)
                .api(new DramaListApi()
                        .setPage(pageHelper.currentPage)
                        .setSize(pageHelper.mediumPageSize)
                        .setCode(userInfo.code)
                        .setVersionName(AppContext.getAppVersionName()))
                .request(new HttpCallbackProxy<HttpData<List<BookItem>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<BookItem>> data) {
                        // Both are finished because this callback cannot tell whether a refresh or
                        // a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        log(data.toString());

                        List<BookItem> books = data.getResult();
                        // On page 1, an unsuccessful or empty response shows the empty state and
                        // stops here.
                        if (!data.isSuccess() || books == null || books.isEmpty()) {
                            if (pageHelper.currentPage == 1) {
                                showEmpty(CategoryLabelFragment.this);
                                return;
                            }
                        }

                        // Later pages with no data fall through to setNoMoreData, which also runs
                        // when a later page's response is unsuccessful.
                        if (data.isSuccess() && books != null && !books.isEmpty()) {
                            hideStatus();
                            // On the first page submitList replaces the contents, for example
                            // after a refresh. On later pages addAll appends, so page 2 follows
                            // page 1.
                            if (pageHelper.isFirstPage()) {
                                dramaAdapter.submitList(books);
                            } else {
                                dramaAdapter.addAll(books);
                            }
                            dramaAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Any request failure shows the error state, whatever page was requested.
                        // Retrying from it goes through onRetry.
                        showError(CategoryLabelFragment.this);
                    }
                });
    }

    /**
     * Static forwarder used by the banner callback to hand the items back to this fragment
     * instance.
     */
    public static void dispatchBannerLoaded(CategoryLabelFragment categoryLabelFragment, List<BannerItem> bannerItems) {
        categoryLabelFragment.handleDataLoaded(bannerItems);
    }

    /**
     * Static forwarder used by both ad callbacks to show the banner once the ad step ends.
     */
    public static void dispatchAdLoaded(CategoryLabelFragment categoryLabelFragment, List<BannerItem> bannerItems) {
        categoryLabelFragment.showBanner(bannerItems);
    }

    // Fills the banner's ad slots with the first loaded native ad, then shows the banner either way.
    public final void loadAdData(List<BannerItem> data) {
        // The banner is shown on both outcomes. On failure the ad items keep no render data.
        NativeAdLoader.getInstance().loadAdWithPosId(getActivity(), "YOUR_AD_POS_ID", new NativeAdLoader.NativeAdListener() {
            @Override
            public void onFailed(LXError error) {
                dispatchAdLoaded(CategoryLabelFragment.this, data);
            }

            @Override
            public void onLoaded(List<LXNativeRenderData> ads) {
                if (ads != null && ads.size() > 0) {
                    // Every flagged item gets the same first ad. For example, with items [normal,
                    // ad, ad] and three loaded ads, both ad items receive ads.get(0). A null or
                    // empty ad list leaves all items unchanged.
                    for (int i = 0; i < data.size(); i++) {
                        BannerItem item = data.get(i);
                        if (item.adFlag) {
                            item.renderData = ads.get(0);
                        }
                    }
                }
                dispatchAdLoaded(CategoryLabelFragment.this, data);
            }
        });
    }

    public final void handleDataLoaded(List<BannerItem> data) {
        // Only banners that contain at least one ad item wait for the native ad load.
        if (hasAdItems(data)) {
            loadAdData(data);
        } else {
            showBanner(data);
        }
    }

    /**
     * Scans for the first flagged item and returns false for a list with none. loadBanners only
     * calls this path with a non-empty list.
     */
    public final boolean hasAdItems(List<BannerItem> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).adFlag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs recyclerView from initView, so it runs from initData. The two child-click ids must
     * match views inside the item layout.
     */
    public final void setupAdapter() {
        dramaAdapter = new TheaterAdapter(dramaList);
        recyclerView.setAdapter(dramaAdapter);

        dramaAdapter.setOnItemClickListener((adapter1, view1, position) -> onDramaItemClick(adapter1, view1, position));
        dramaAdapter.addOnItemChildClickListener(R.id.item_right_drama_play, (adapter1, view1, position) -> onDramaPlayClick(adapter1, view1, position));
        dramaAdapter.addOnItemChildClickListener(R.id.item_right_chase_dramas, (adapter1, view1, position) -> onChaseClick(adapter1, view1, position));
    }

    /**
     * Opens the drama from episode index 1 at position 0, with free and lock sets of -1. Title,
     * id, source, total, update status, last and watched episode come from the tapped book.
     * onDramaPlayClick builds the same bundle.
     */
    public static void onDramaItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        BookItem book = (BookItem) adapter.getItem(position);
        if (book == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putInt("INDEX", 1);
        args.putInt("TOTAL", book.total);
        args.putInt("STATUS", book.updateStatus);
        args.putInt("CURRENT", 0);
        args.putInt("FREE_SET", -1);
        args.putInt("LOCK_SET", -1);
        args.putInt("ENTER_FROM", 0);
        args.putString("TITLE", book.title);
        args.putString("DRAMA_ID", book.dramaId);
        args.putBoolean("IS_POPUP", false);
        args.putInt("DRAMA_SOURCE", book.source);
        args.putInt("DRAMA_LAST", book.lastEpisodeNum);
        args.putInt("DRAMA_WATCH", book.watchEpisodeNum);

        DramaRouter.openDrama(args);
    }

    public static void onDramaPlayClick(BaseQuickAdapter adapter, View itemView, int position) {
        BookItem book = (BookItem) adapter.getItem(position);
        if (book == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putInt("INDEX", 1);
        args.putInt("TOTAL", book.total);
        args.putInt("STATUS", book.updateStatus);
        args.putInt("CURRENT", 0);
        args.putInt("FREE_SET", -1);
        args.putInt("LOCK_SET", -1);
        args.putInt("ENTER_FROM", 0);
        args.putString("TITLE", book.title);
        args.putString("DRAMA_ID", book.dramaId);
        args.putBoolean("IS_POPUP", false);
        args.putInt("DRAMA_SOURCE", book.source);
        args.putInt("DRAMA_LAST", book.lastEpisodeNum);
        args.putInt("DRAMA_WATCH", book.watchEpisodeNum);
        DramaRouter.openDrama(args);
    }

    /**
     * Toggles the chase button, changing only the label and icon before the request is sent.
     */
    private void onChaseClick(BaseQuickAdapter adapter, View itemView, int position) {
        BookItem book = (BookItem) adapter.getItem(position);
        if (book == null) {
            return;
        }

        TextView chaseText = (TextView) itemView;
        // The current label is the only source of state: matching the "chased" text means the
        // drama is currently chased.
        boolean isChased = getString(R.string.theater_chased).equals(chaseText.getText().toString());
        int chaseStatus;

        // Chased goes back to unchased: the icon is restored and status 0 is sent. Otherwise the
        // icon is removed and status 1 is sent. The label is then set to match the new status.
        if (isChased) {
            Drawable iconDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.theater_icon_btn_chase, null);
            chaseText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
            chaseStatus = 0;
        } else {
            chaseText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            chaseStatus = 1;
        }

        int textRes = chaseStatus == 0 ? R.string.theater_chase : R.string.theater_chased;
        chaseText.setText(getString(textRes));

        // The callback only logs, so the label keeps its new state however the request ends.
        AppSetup.updateChase(this, book.dramaId, book.source, chaseStatus, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                log("favorites success： " + success);
            }

            @Override
            public void onFail(Exception e) {
                log("favorites fail： " + e);
            }
        });
    }


    /**
     * Each call builds a new adapter for the given items, so a refresh replaces the old banner
     * contents. Pages loop every 5000 ms.
     */
    public final void showBanner(List<BannerItem> data) {
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setAdapter(new HomeBannerAdapter(getActivity(), data))
                .setLoopTime(5000)
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((banner, position) -> onBannerClick((BannerItem) banner, position))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Interception is turned off while the current holder is an ad holder and
                        // turned back on for normal banners. The check is repeated during
                        // scrolling and on each selected page.
                        RecyclerView.ViewHolder viewHolder = bannerView.getAdapter().getViewHolder();
                        boolean isAd = viewHolder instanceof HomeBannerAdapter.AdHolder;
                        bannerView.setIntercept(!isAd);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        RecyclerView.ViewHolder viewHolder = bannerView.getAdapter().getViewHolder();
                        boolean isAd = viewHolder instanceof HomeBannerAdapter.AdHolder;
                        bannerView.setIntercept(!isAd);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    /**
     * Banner items supply no episode total or update status here, so both are sent as 0. The other
     * keys match the list-item bundle.
     */
    public static void onBannerClick(BannerItem banner, int position) {
        Bundle args = new Bundle();
        args.putInt("INDEX", 1);
        args.putInt("TOTAL", 0);
        args.putInt("STATUS", 0);
        args.putInt("CURRENT", 0);
        args.putInt("FREE_SET", -1);
        args.putInt("LOCK_SET", -1);
        args.putInt("ENTER_FROM", 0);
        args.putString("TITLE", banner.title);
        args.putString("DRAMA_ID", banner.dramaId);
        args.putBoolean("IS_POPUP", false);
        args.putInt("DRAMA_SOURCE", banner.source);
        args.putInt("DRAMA_LAST", banner.lastEpisodeNum);
        args.putInt("DRAMA_WATCH", banner.watchEpisodeNum);
        DramaRouter.openDrama(args);
    }

    @Override
    public void initData() {
        pageHelper = new WatchHistoryParams();
        dramaList = new ArrayList<>();
        // userInfo must be set before loadBanners and loadDramaList read its code.
        userInfo = (CategoryEntity) getSerializable("ser");
        setupAdapter();
        loadBanners();
        loadDramaList();
        // showLoading is called after the requests are issued. A successful list later calls
        // hideStatus, while an empty first page or a failure replaces it with the empty or error
        // state.
        showLoading();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // onLoadMore advances the page; onRefresh starts again from the first page.
        pageHelper.nextPage();
        loadDramaList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the banner too, because onRefresh resets paging and banner content
        // together.
        pageHelper.resetPage();
        loadBanners();
        loadDramaList();
    }
}
