/*
 * Teen-mode home screen with two tabs, a video feed and a teenager profile page. The tabs sit in a
 * non-swipeable pager driven by a MagicIndicator bottom bar. initView captures the pager and
 * indicator. initData then fills the titles, pager and indicator in that order, because the
 * indicator adapter needs the titles and the bind needs the pager. After that it checks for an
 * update, requests READ_PHONE_STATE, triggers ad loading, subscribes to the event bus and makes
 * sure teen mode is on. Tab changes recolor the bar and status bar, BottomBarEvent hides or shows
 * the bar, and onDestroy undoes the pager, bus and receiver registrations.
 */
package com.rensato.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import app.util.AppContext;
import app.adapter.FragmentTabAdapter;
import ad.AdManager;
import event.BottomBarEvent;
import app.dialog.PlainDialog;
import guard.ExitGuard;
import indicator.IndicatorPagerBinder;
import account.AppSetup;
import account.AppUpdateApi;
import account.LoginManager;
import app.permission.PermissionInterceptor;
import router.DramaRouter;
import app.stack.AppManager;
import navigator.TabNavigatorAdapter;
import app.support.ThemeHelper;
import episodemodel.VersionInfo;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.util.ChannelUtils;
import com.rensato.com_res.util.OaidHelper;
import com.rensato.com_res.weight.layout.NoScrollViewPager;
import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;
import com.rensato.main.R;
import main.databinding.MainActivityMainBinding;
import network.http.HttpCallback;
import share.NotificationHelper;
import status.StatusHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * desc   : 青少年模式
 */
@Route(path = "/home/teenager_activity")
public class TeenagerModeActivity extends BaseBindingActivity<MainActivityMainBinding>
        implements ViewPager.OnPageChangeListener,
        EventSubscriber {

    // 页面
    public NoScrollViewPager viewPager;
    public MagicIndicator magicIndicator;
    public FragmentTabAdapter<BaseBindingFragment<?, ?>> pagerAdapter;
    /**
     * Replaced by a new list in initTabTitles, so the initial list is never used for tabs.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public MainActivityMainBinding createBinding(@NonNull LayoutInflater inflater) {
        return MainActivityMainBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Keeps the screen awake while this activity is in the foreground, which suits video
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewPager = getBinding().pager;
        magicIndicator = getBinding().indicator;
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarColor(R.color.main_transparent)
                .navigationBarColor(R.color.main_transparent)
                .autoDarkModeEnable(true, 0.2f);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns false to the base class. Per-tab status bar styling is applied directly through
        // ImmersionBar in onPageSelected.
        return false;
    }

    @Override
    public void initData() {
        // 初始化顶部栏Title
        initTabTitles();
        // 设置ViewPager（初始化页面，并且不能使其可以左右滑动）
        setupViewPager();
        // 设置底部栏
        setupIndicator();
        // 检查版本更新
        checkForUpdate();


        // 如果没有授权，则动态申请授权
        if (!XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
            requestPermissions();
        }

        AppSetup.setup(this);
        // Ads are requested here only for returning users who already hold the permission. In the
        // grant flow, PermissionCallback.onGranted registers a callback with AdManager that
        // requests them instead.
        if (!LoginManager.isFirstLaunch() && XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
            AdManager.getInstance().requestAd(this);
        }

        // 注册事件分发
        EventBus.getInstance().register(this);

        // Arriving outside teenager mode turns it on (which registers the receiver); in teenager
        // mode the receiver is registered again, and onDestroy unregisters it either way.
        if (!ThemeHelper.getInstance().isTeenModeEnabled()) {
            ThemeHelper.getInstance().enableTeenMode();
        } else {
            ThemeHelper.getInstance().registerReceiver();
        }
    }

    // 申请读取手机状态权限
    private void requestPermissions() {
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE)
                .interceptor(new PermissionInterceptor())
                .request(new PermissionCallback(this));
    }

    public final void checkForUpdate() {
        // A failed check is ignored, so no dialog and no error appear.
        AppUpdateApi.checkUpdate(this, new HttpCallback<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                showUpdateDialog(versionInfo);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    public final void showUpdateDialog(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        // Only a strictly newer build prompts. For example, with installed code 12, a server code
        // of 12 returns here, while 13 shows the dialog.
        if (versionInfo.versionCode <= AppContext.getAppVersionCode()) {
            return;
        }
        new PlainDialog.Builder(this)
                .setTitle("发现新版本")
                .setContent(versionInfo.updateContent)
                .setVersion(versionInfo.versionName)
                .setDownloadUrl(versionInfo.downloadUrl)
                .setForceUpdate(versionInfo.forceUpdate)
                .setCancelText("取消")
                .setConfirmText("立即体验")
                .setListener(this::showDownloadProgress)
                .show();
    }

    private void showDownloadProgress(BaseDialog dialog) {
        // The confirm action only shows a loading indicator labelled with the download text.
        showLoading("下载中...");
    }


    public final void setupIndicator() {
        // Matches the tab-0 color in onPageSelected, because the pager opens on the first tab.
        magicIndicator.setBackgroundColor(Color.parseColor("#161616"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // The adapter takes the current tabTitles list, so initTabTitles must already have run.
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(tabTitles);
        commonNavigator.setAdapter(navigatorAdapter);
        // 设置按钮监听
        navigatorAdapter.setOnToggleTabListener(this::selectTab);
        magicIndicator.setNavigator(commonNavigator);

        // 绑定ViewPager
        IndicatorPagerBinder.bind(magicIndicator, viewPager);
    }

    private void selectTab(int index) {
        viewPager.setCurrentItem(index);
    }

    public final void initTabTitles() {
        // Position in this list must match the fragment order in setupViewPager: 0 is video and 1
        // is mine.
        tabTitles = new ArrayList<>();

        tabTitles.add(getString(R.string.main_nav_video));
        tabTitles.add(getString(R.string.main_nav_mine));
    }

    public final void setupViewPager() {
        // Swiping is disabled, so pages change only through the indicator taps, selectTab, or
        // onNewIntent.
        viewPager.setNoScroll(true);
        pagerAdapter = new FragmentTabAdapter<>(this);

        pagerAdapter.addFragment(DramaRouter.getFragment("/home/k_video_draw"));
        // The second page is the teenager profile fragment, paired with the second title.
        pagerAdapter.addFragment(DramaRouter.getFragment("/user/teenager_fragment"));

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab 0 gets a dark #161616 bar and light status bar text. Tab 1 gets a white bar and dark
        // text. Other positions change nothing.
        switch (position) {
            case 0:
                magicIndicator.setBackgroundColor(Color.parseColor("#161616"));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.main_transparent)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .autoStatusBarDarkModeEnable(true, 0.2f)
                        .init();
                break;

            case 1:
                magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.main_white)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .autoStatusBarDarkModeEnable(true, 0.2f)
                        .init();
                break;

            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseBundle bundle = getBundle();
        if (bundle == null) {
            // 默认切换到第一个 Tab
            viewPager.setCurrentItem(0);
            return;
        }
        // The tab index comes from the INDEX extra, defaulting to 0 when the key is absent. A
        // missing bundle also selects tab 0.
        int index = bundle.getInt("INDEX", 0);
        // 切换到指定的 Tab
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onBackPressed() {
        // When canExit returns false, only the hint toast appears and nothing closes.
        if (!ExitGuard.canExit()) {
            toast(R.string.main_exit_hint);
            return;
        }

        // 先移到后台，再延迟关闭所有页面
        moveTaskToBack(false);
        // The task goes to the background first. All activities are finished 300 ms later, so the
        // teardown is not seen.
        postDelayed(TeenagerModeActivity::cleanUpApp, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching the adapter releases its fragments, and unregistering stops onEvent calls
        // after destruction.
        viewPager.setAdapter(null);
        EventBus.getInstance().unregister(this);

        // Matches the registration done in initData, whether that came through enableTeenMode or
        // registerReceiver.
        ThemeHelper.getInstance().unregisterReceiver();
    }

    public static void cleanUpApp() {
        AppManager.getInstance().finishAllActivities();
    }

    // 底部栏显示状态事件
    @Override
    public void onEvent(BusEvent event) {
        // Other event types are ignored. A hidden value of true removes the bar from layout with
        // GONE.
        if (event instanceof BottomBarEvent) {
            boolean hidden = ((BottomBarEvent) event).hidden;
            magicIndicator.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public static class PermissionCallback implements OnPermissionCallback {
        /**
         * Holds the activity so login and ad requests in the callbacks have a context.
         */
        public final TeenagerModeActivity activity;

        public PermissionCallback(TeenagerModeActivity activity) {
            this.activity = activity;
        }

        /**
         * On grant, clears the first-launch flag and then runs OAID, login, status and
         * notification setup. Ad loading is deferred by handing initAfterPermission to AdManager
         * as its callback.
         */
        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            /*
             * 初始化逻辑
             * */

            LoginManager.setFirstLaunch(false);
            OaidHelper.getInstance().requestOaid(AppContext.getContext());
            LoginManager.login(activity);
            StatusHelper.init();
            NotificationHelper.init(AppContext.getContext(), ChannelUtils.getChannel(), AppContext.isDebug());
            AdManager.getInstance().setCallback(this::initAfterPermission);
        }

        private void initAfterPermission() {
            AdManager.getInstance().requestAd(activity);
        }

        /**
         * Runs the same setup as onGranted except two steps. The first-launch flag keeps its
         * value, and no ad callback is registered.
         */
        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            /*
             * 初始化逻辑
             * */
            OaidHelper.getInstance().requestOaid(AppContext.getContext());
            LoginManager.login(activity);
            StatusHelper.init();
            NotificationHelper.init(AppContext.getContext(), ChannelUtils.getChannel(), AppContext.isDebug());
        }
    }
}
