/*
 * Shows the empty state of the chasing list: a button to the theater, a shuffle button, a list of
 * recommended dramas loaded six at a time, and a native ad banner. The constructors inflate the
 * layout with the ad banner and empty layout hidden; showChasingContent reveals the empty state
 * and loads page 1, and the shuffle button loads a random page. loadAdIfNeeded shows the banner
 * only when an ad arrives. Tapping a recommended item opens the player through DramaRouter with
 * that item's data.
 */
package com.rensato.main.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ResultCallback;
import app.ads2.NativeAdLoader;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.rensato.com_res.union.HorizontalPureImageBanner;
import com.rensato.com_res.weight.view.DrawableTextView;
import com.rensato.main.R;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.nativ.LXNativeRenderData;

import djx.DjxWidgetManager;

import router.DramaRouter;

import java.util.List;
import java.util.Random;

import com.chad.library.adapter4.BaseQuickAdapter;

import adapter.DramaAdapter;

/**
 * 追剧为空页面
 */
public class NoneChasingView extends FrameLayout {

    public HorizontalPureImageBanner adBanner;
    public ShapeTextView toTheaterButton;
    public AppCompatTextView notChasingText;
    public ConstraintLayout emptyLayout;
    public RecyclerView recyclerView;
    /**
     * Holds DJXDrama items; each successful load replaces its whole list.
     */
    public DramaAdapter adapter;
    public DrawableTextView changeButton;

    public NoneChasingView(@NonNull Context context) {
        // The shorter constructors chain to the three-argument one, so initViews runs once per
        // instance.
        this(context, null);
    }

    public NoneChasingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoneChasingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * getItem may give null for an index with no item, in which case nothing opens.
     */
    public static void onItemClick(BaseQuickAdapter listAdapter, View view, int index) {
        DJXDrama drama = (DJXDrama) listAdapter.getItem(index);
        if (null == drama) return;
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", drama.index);
        bundle.putInt("TOTAL", drama.total);
        bundle.putInt("STATUS", drama.status);
        bundle.putInt("CURRENT", 0);
        // Unlike the feed fragment, no free or locked episode counts are known here, so -1 is
        // passed for both.
        bundle.putInt("FREE_SET", -1);
        bundle.putInt("LOCK_SET", -1);
        bundle.putInt("ENTER_FROM", 0);
        bundle.putString("TITLE", drama.title);
        bundle.putString("DRAMA_ID", String.valueOf(drama.id));
        bundle.putBoolean("IS_POPUP", false);
        DramaRouter.openDrama(bundle);
    }

    public static void onTheaterButtonClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", 1);
        // Routes to the main activity path with INDEX 1 in the bundle.
        DramaRouter.startActivity("/home/main_activity", bundle);
    }

    // 换一换
    private void onChangeClick(View v) {
        // Each tap loads a random page rather than the next one, so the same page can repeat.
        loadRecommendations(randomIndex());
    }

    public final int randomIndex() {
        // nextInt(49) returns 0 to 48, so the page is 1 to 49, e.g. 0 gives page 1 and 48 gives
        // page 49.
        return new Random().nextInt(49) + 1;
    }

    public final void loadRecommendations(int page) {
        // Page size is 6. Success replaces the list; an error only shows a toast and keeps the
        // current list.
        DjxWidgetManager.getInstance().loadRecommendDramas(page, 6, new ResultCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramasData) {
                adapter.submitList(dramasData);
            }

            @Override
            public void onError(int i, String s) {
                Toaster.show(getContext().getString(R.string.main_no_recommendation_go_to_the_theater_choose));
            }
        });
    }

    public final void initViews(Context context) {
        // Passing this as root attaches the layout, so the returned view is this view and the
        // lookups search its new children.
        View notChasingLayout = View.inflate(context, R.layout.main_chasing_none_layout, this);
        adBanner = notChasingLayout.findViewById(R.id.ad_container);
        toTheaterButton = notChasingLayout.findViewById(R.id.chasing_none_btn_to_theater);
        notChasingText = notChasingLayout.findViewById(R.id.chasing_none_not_chasing_dramas);

        emptyLayout = notChasingLayout.findViewById(R.id.chasing_none_view_layout);
        recyclerView = notChasingLayout.findViewById(R.id.chasing_none_recycler_view);
        changeButton = notChasingLayout.findViewById(R.id.chasing_none_change_it);

        // Both stay hidden until showChasingContent or a loaded ad reveals them.
        adBanner.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);

        // 设置适配器
        adapter = new DramaAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(NoneChasingView::onItemClick);

        // 设置点击事件
        toTheaterButton.setOnClickListener(NoneChasingView::onTheaterButtonClick);
        changeButton.setOnClickListener(this::onChangeClick);
    }

    public void showChasingContent() {
        toTheaterButton.setVisibility(VISIBLE);
        emptyLayout.setVisibility(VISIBLE);
        notChasingText.setVisibility(VISIBLE);

        // The first load always uses page 1.
        loadRecommendations(1);
    }

    public void loadAdIfNeeded(Context context) {
        // Delegates with no condition; every call starts a new ad request.
        loadAd(context);
    }

    public final void loadAd(Context context) {
        NativeAdLoader.getInstance().loadDefaultAd(context, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onLoaded(List<LXNativeRenderData> adList) {
                // The banner is made visible first and hidden again if the list is null or empty;
                // only the first ad is rendered.
                adBanner.setVisibility(VISIBLE);
                if (adList != null && adList.size() > 0) {
                    adBanner.renderAd(adList.get(0));
                } else {
                    adBanner.setVisibility(GONE);
                }
            }

            @Override
            public void onFailed(LXError error) {
                // On failure the banner is hidden.
                adBanner.setVisibility(GONE);
            }
        });
    }

}
