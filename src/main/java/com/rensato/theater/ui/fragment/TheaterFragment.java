/*
 * Builds the theater screen: a horizontal tab strip with one category page per tab, plus a search
 * button. setupPages uses the category list to create one category fragment per entry through the
 * router. setupNavigator then builds the tab titles and indicator from that same list, attaches
 * the pager adapter and links indicator and pager so tabs and pages stay in step. initView must
 * bind the pager, indicator and button before initData calls setupPages. A click on the search
 * button opens the search screen.
 */
package com.rensato.theater.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import indicator.IndicatorPagerBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_base.base.AbsBindingFragment;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.weight.layout.NoScrollViewPager;
import com.rensato.com_res.weight.view.ShadowHelper;
import com.rensato.theater.R;
import com.rensato.theater.ui.view.TypefacePagerTitleView;

import app.theater.binding.TheaterFragmentBinding;

import java.util.List;

import episodemodel.CategoryEntity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.adapter.FragmentTabAdapter;

import repository.TheaterRepository;

import router.DramaRouter;

import util.DensityUtil2;

@Route(path = "/theater/theater_fragment")
public class TheaterFragment extends BaseBindingFragment<BaseBindingActivity<?>, TheaterFragmentBinding> {

    public NoScrollViewPager viewPager;
    public MagicIndicator magicIndicator;
    public CommonNavigator navigator;
    public FragmentTabAdapter<AbsBindingFragment<?, ?>> pagerAdapter;
    public AppCompatImageButton searchButton;
    /**
     * Shared by the pager adapter, the tab count and the tab titles, so tab index i and page i are
     * the same category.
     */
    public List<CategoryEntity> categories;

    @Override
    public TheaterFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TheaterFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        setupPages();
    }

    @Override
    public void initView() {
        viewPager = getBinding().theaterVp;
        magicIndicator = getBinding().theaterTopTabs;
        searchButton = getBinding().theaterTopSearch;

        // The click lands in onClickEvent.
        searchButton.setOnClickListener(this);
        ShadowHelper.setShadowDrawable(getBinding().theaterTopSearchShadow,
                getColor(R.color.theater_white),
                DensityUtil2.dp2px(0),
                getColor(R.color.theater_search_shadow),
                DensityUtil2.dp2px(5),
                DensityUtil2.dp2px(-5),
                DensityUtil2.dp2px(0));
    }


    public final void setupPages() {
        // The categories are loaded from the repository only when none are set yet, so a list that
        // is already filled is kept.
        if (categories == null || categories.isEmpty()) {
            categories = TheaterRepository.getInstance().getCategories();
        }

        pagerAdapter = new FragmentTabAdapter<>(this);
        pagerAdapter.setLimitOffscreen(false);
        for (CategoryEntity category : categories) {
            // Each page is a category fragment created by route with its category as argument.
            pagerAdapter.addFragment(DramaRouter.getFragment("/theater/category_fragment", category));
        }

        setupNavigator();
        // Both the indicator and the pager are set to page 0, so the first tab shows as selected
        // from the start.
        magicIndicator.onPageSelected(0);
        viewPager.setCurrentItem(0);
    }

    public final void setupNavigator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        navigator = new CommonNavigator(getHostActivity());
        // With adjust mode off, titles keep their natural width and the strip scrolls. The pivot
        // 0.8 and the 39 dp right padding place the selected title toward the right while it
        // scrolls.
        navigator.setAdjustMode(false);
        navigator.setScrollPivotX(0.8f);
        navigator.setRightPadding(DensityUtil2.dp2px(39));
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An empty list gives no tabs. setupPages has then created no pages either.
                if (categories.isEmpty()) {
                    return 0;
                }
                return categories.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(DensityUtil2.dp2px(3));
                indicator.setColors(getColor(R.color.theater_BF8CFF));
                indicator.setRoundRadius(DensityUtil2.dp2px(2));
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TypefacePagerTitleView titleView = new TypefacePagerTitleView(context);
                titleView.setNormalColor(getColor(R.color.theater_262626_70));
                titleView.setSelectedColor(getColor(R.color.theater_262626));
                titleView.setText(categories.get(index).name);
                // Tapping a title moves the pager, and the pager-indicator binding then updates
                // the selected tab.
                titleView.setOnClickListener(view -> onTitleClick(index, view));
                return titleView;
            }

            private void onTitleClick(int position, View view) {
                viewPager.setCurrentItem(position);
            }
        });
        magicIndicator.setNavigator(navigator);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the category count, so every category page stays loaded once
        // created.
        viewPager.setOffscreenPageLimit(categories.size());

        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers appear only between adjacent titles, not before the first or after the last.
        // Their width comes from getIntrinsicWidth.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Transparent divider used only as spacing between tab titles
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil2.dp2px(5);
            }
        });

        // Binding the two must happen after both have their adapters, so that scrolling the pager
        // moves the indicator.
        IndicatorPagerBinder.bind(magicIndicator, viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClickEvent(View view) {
        // Only searchButton is given this listener here, so any click reaching it opens the search
        // screen without checking the view.
        super.onClickEvent(view);
        DramaRouter.startActivity("/theater/search_activity");
    }
}
