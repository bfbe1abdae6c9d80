/*
 * Hosts two tabs in a ViewPager under a MagicIndicator title bar: ChasingFragment at index 0 and
 * the recommend fragment at index 1, opening on index 1. The edit button toggles edit mode on
 * ChasingFragment, locks swiping, hides the second tab's title and posts a BottomBarEvent.
 * tabState holds the last TabStateEvent from the chasing list and decides when the edit button may
 * appear, both while swiping and when a tab is selected. initData uses the views bound in
 * initViews, so it needs them to be set first.
 */
package com.rensato.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.rensato.com_base.base.AbsBindingFragment;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.weight.layout.NoScrollViewPager;
import com.rensato.com_res.weight.view.DrawableTextView;
import com.rensato.main.R;
import com.rensato.main.ui.activity.MainActivity;

import main.databinding.HomeFragmentBinding;

import event.BottomBarEvent;
import event.TabStateEvent;

import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import app.adapter.FragmentTabAdapter;

import router.DramaRouter;

import util.DensityUtil2;

import indicator.IndicatorPagerBinder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/home/home_fragment")
public class HomeFragment extends BaseBindingFragment<MainActivity, HomeFragmentBinding> implements ViewPager.OnPageChangeListener, EventSubscriber {

    public MagicIndicator magicIndicator;
    public NoScrollViewPager viewPager;
    /**
     * Index 0 must stay ChasingFragment and index 1 the recommend fragment, because onClickEvent
     * casts item 0 and the title view at 1 by these positions.
     */
    public FragmentTabAdapter<AbsBindingFragment<?, ?>> pagerAdapter;
    public CommonNavigator navigator;
    public List<String> titles;
    public DrawableTextView editButton;
    /**
     * Last state posted by ChasingFragment: 0 when rows loaded, 1 when a later page was empty
     * during edit mode, 2 when the list is empty or failed. initData sets it to 0.
     */
    public int tabState = 2;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().statusBarColor(R.color.main_transparent).navigationBarColor(R.color.main_transparent)
                .transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false).statusBarView(getBinding().topView).autoDarkModeEnable(true, 0.2f);
    }

    @Override
    public HomeFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        magicIndicator = getBinding().homeTopTabs;
        viewPager = getBinding().homeTopVp;

        editButton = getBinding().btnEditQuit;
        editButton.setOnClickListener(this);
    }

    /**
     * Needs titles and pagerAdapter from initData and the views from initViews; it attaches the
     * navigator, binds the indicator to the pager and registers this fragment as the page
     * listener.
     */
    public final void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        navigator = new CommonNavigator(getHostActivity());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.isEmpty() ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtil2.dp2px(3.0F));
                indicator.setColors(Color.parseColor("#BF8CFF"));
                indicator.setRoundRadius(DensityUtil2.dp2px(2.0F));
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#66FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(index));
                // Tapping a title moves the pager to that tab.
                simplePagerTitleView.setOnClickListener((view) -> onTitleClick(index, view));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            private void onTitleClick(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });

        magicIndicator.setNavigator(navigator);
        viewPager.setAdapter(pagerAdapter);

        IndicatorPagerBinder.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * No view check is made, so any click reaching here flips editButton's selected state; that
     * new state switches edit mode on ChasingFragment, locks or unlocks swiping, hides or shows
     * the second title and is posted as a BottomBarEvent.
     */
    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);

        editButton.setSelected(!editButton.isSelected());
        editButton.setText(getString(editButton.isSelected() ? R.string.main_quit : R.string.main_edit));
        editButton.setTextColor(getColor(editButton.isSelected() ? R.color.main_white : R.color.main_white40));
        viewPager.setNoScroll(editButton.isSelected());
        ((ColorTransitionPagerTitleView) ((BadgePagerTitleView) navigator.getPagerTitleView(1)).getInnerPagerTitleView()).setVisibility(editButton.isSelected() ? View.GONE : View.VISIBLE);
        ((ChasingFragment) pagerAdapter.getItem(0)).setEditMode(editButton.isSelected());

        EventBus.getInstance().post(new BottomBarEvent(editButton.isSelected()));
    }

    @Override
    public void initData() {
        // Replaces the field's starting value of 2 with 0, so swiping on the first tab can show
        // the edit button before the first list result arrives.
        tabState = 0;

        EventBus.getInstance().register(this);

        titles = new ArrayList<>();
        titles.add("在追");
        titles.add("推荐");

        pagerAdapter = new FragmentTabAdapter<>(this);
        pagerAdapter.setLimitOffscreen(false);
        pagerAdapter.addFragment((AbsBindingFragment<?, ?>) DramaRouter.getFragment("/home/chasing_fragment"));
        pagerAdapter.addFragment((AbsBindingFragment<?, ?>) DramaRouter.getFragment("/home/recommend_fragment"));

        initMagicIndicator();

        // The indicator is set to tab 1 directly as well as the pager, so the app opens on the
        // recommend tab with its title already highlighted.
        magicIndicator.onPageSelected(1);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only while the first tab is the left page and the list is not in state 2: past 120 px of
        // drag the edit button hides, so 150 px hides it and 80 px shows it again.
        if (position == 0 && tabState != 2) {
            if (positionOffsetPixels > 120) {
                editButton.setVisibility(View.GONE);
            } else {
                editButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

        switch (position) {
            case 0:
                // Returning to the first tab with rows present resets the button to its unselected
                // edit look and shows it; in states 1 and 2 it is left as it was.
                if (tabState == 0) {
                    editButton.setSelected(false);
                    editButton.setText(getString(R.string.main_edit));
                    editButton.setTextColor(getColor(R.color.main_white40));
                    if (editButton.getVisibility() != View.VISIBLE) {
                        editButton.setVisibility(View.VISIBLE);
                    }
                }

                // Both tabs apply the same transparent status bar, with topView as its spacer.
                ImmersionBar.with(this)
                        .statusBarView(getBinding().topView)
                        .statusBarColor(R.color.main_transparent)
                        .fitsSystemWindows(false).transparentStatusBar()
                        .statusBarDarkFont(false)
                        .autoStatusBarDarkModeEnable(true, 0.2F)
                        .init();

                break;
            case 1:

                // The edit button never shows on the second tab.
                editButton.setVisibility(View.GONE);

                ImmersionBar.with(this)
                        .statusBarView(getBinding().topView)
                        .statusBarColor(R.color.main_transparent)
                        .fitsSystemWindows(false).transparentStatusBar()
                        .statusBarDarkFont(false)
                        .autoStatusBarDarkModeEnable(true, 0.2F)
                        .init();

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initData and is undone only here. Events can therefore still
        // arrive after onDestroyView has cleared viewPager, so state 2 checks it first.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and the title list once the view is gone, and tabState goes
        // back to 0.
        tabState = 0;
        viewPager = null;
        magicIndicator = null;
        titles.clear();
        titles = null;
    }

    @Override
    public void onEvent(BusEvent event) {
        // State 1 puts the button in its selected quit look; state 2 hides it, unlocks swiping and
        // shows the second title again, but only while viewPager still exists; state 0 only
        // updates tabState.
        if (event instanceof TabStateEvent) {
            tabState = ((TabStateEvent) event).state;
            if (tabState == 1) {
                editButton.setSelected(true);

                editButton.setVisibility(View.VISIBLE);
                editButton.setText(getString(R.string.main_quit));
                editButton.setTextColor(getColor(R.color.main_white));
            } else if (tabState == 2 && viewPager != null) {
                viewPager.setNoScroll(false);
                editButton.setSelected(false);
                editButton.setVisibility(View.GONE);
                editButton.setText(getString(R.string.main_edit));
                editButton.setTextColor(getColor(R.color.main_white40));
                ((ColorTransitionPagerTitleView) ((BadgePagerTitleView) navigator.getPagerTitleView(1)).getInnerPagerTitleView()).setVisibility(View.VISIBLE);
            }
        }
    }
}
