/*
 * Main four-tab screen: a ViewPager with swiping disabled, switched only through a bottom
 * MagicIndicator whose tabs come from string resources. initData builds the titles, then the
 * fragments, then the navigator, then runs the update check, the permission request, an optional
 * ad request and the daily popup, and registers with EventBus. onDestroy unregisters and detaches
 * the adapter. Page selection restyles the indicator background and the status bar for each tab.
 * BottomBarEvent posts hide or show the indicator. Back presses go through ExitGuard, then send
 * the task to the background and finish all activities.
 */
package com.rensato.main.ui.activity;

import ad.AdManager;

import app.adapter.FragmentTabAdapter;

import android.Manifest;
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
import com.hjq.permissions.XXPermissions;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.weight.layout.NoScrollViewPager;
import com.rensato.main.R;
import main.databinding.MainActivityMainBinding;
import com.rensato.main.ui.fragment.HomeFragment;

import app.util.AppContext;

import account.AppSetup;
import account.AppUpdateApi;
import account.LoginManager;

import app.dialog.PlainDialog;

import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;

import guard.ExitGuard;

import network.http.HttpCallback;

import indicator.IndicatorPagerBinder;

import java.util.ArrayList;
import java.util.List;

import listener.UpdateDownloadListener;

import episodemodel.VersionInfo;

import event.BottomBarEvent;

import navigator.TabNavigatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.permission.PermissionInterceptor;

import router.DramaRouter;

import app.stack.AppManager;

import app.support.ThemeHelper;

@Route(path = "/home/main_activity")
public class MainActivity extends BaseBindingActivity<MainActivityMainBinding>
        implements ViewPager.OnPageChangeListener, EventSubscriber {

    public NoScrollViewPager viewPager;
    public MagicIndicator magicIndicator;
    /**
     * Positions here must line up with the fragment order in initFragments, because the navigator
     * maps tab index to pager index.
     */
    public List<String> tabTitles = new ArrayList<>();
    public FragmentTabAdapter<BaseBindingFragment<?, ?>> fragmentAdapter;

    @Override
    public MainActivityMainBinding createBinding(@NonNull LayoutInflater inflater) {
        return MainActivityMainBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 初始化视图 ViewPager 和 MagicIndicator
        viewPager = getBinding().pager;
        magicIndicator = getBinding().indicator;
    }

    /**
     * initTabTitles must run before initNavigator, because TabNavigatorAdapter is built from
     * tabTitles.
     */
    @Override
    public void initData() {
        // 初始化 tab 标题列表
        initTabTitles();
        // 初始化 Fragment 列表和适配器
        initFragments();
        // 初始化 MagicIndicator 导航器
        initNavigator();
        // 检查应用更新
        initUpdateCheck();
        // 检查并请求权限
        if (!XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            // PermissionCallback handles the result, whether the permission is granted or denied.
            requestPermissions();
        }
        AppSetup.setup(this);
        // An ad is requested here only on a non-first launch with READ_PHONE_STATE already
        // granted; a first launch or a missing permission skips it.
        if (!LoginManager.isFirstLaunch() && XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            AdManager.getInstance().requestAd(this);
        }
        // The daily popup is likewise skipped on a first launch. The flag is read after
        // AppSetup.setup has run.
        if (!LoginManager.isFirstLaunch()) {
            ThemeHelper.getInstance().showDailyPopup(this);
        }
        // 注册 EventBus
        EventBus.getInstance().register(this);
    }

    /**
     * 初始化 tab 标题列表。
     */
    private void initTabTitles() {

        tabTitles = new ArrayList<>();

        // 添加 tab 标题
        tabTitles.add(getString(R.string.main_nav_index));
        tabTitles.add(getString(R.string.main_nav_theater));
        tabTitles.add(getString(R.string.main_nav_video));
        tabTitles.add(getString(R.string.main_nav_mine));
    }

    /**
     * 初始化 Fragment 列表和适配器。
     */
    private void initFragments() {
        // 禁止 ViewPager 滑动切换
        viewPager.setNoScroll(true);
        // 创建 Fragment 适配器
        fragmentAdapter = new FragmentTabAdapter<>(this);
        // 添加所有 Fragment（顺序与 Tab 顺序一致）
        fragmentAdapter.addFragment(HomeFragment.newInstance());
        // Tabs 1 to 3 are resolved by route path. Their indexes (theater 1, video 2, mine 3) are
        // the ones onPageSelected switches on.
        fragmentAdapter.addFragment(DramaRouter.getFragment("/theater/theater_fragment"));
        fragmentAdapter.addFragment(DramaRouter.getFragment("/home/k_video_draw"));
        fragmentAdapter.addFragment(DramaRouter.getFragment("/user/mine_fragment"));
        // 设置适配器
        viewPager.setAdapter(fragmentAdapter);
        // Page selections come back to onPageSelected, which restyles the bars for each tab.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    @NonNull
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
        return false;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no bundle the pager returns to tab 0. Otherwise INDEX picks the tab, defaulting to
        // 0; for example, INDEX 3 opens the mine tab.
        BaseBundle bundle = getBundle();
        if (bundle == null) {
            viewPager.setCurrentItem(0);
            return;
        }
        int index = bundle.getInt("INDEX", 0);
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter releases the fragment adapter from the pager once the activity is
        // gone.
        viewPager.setAdapter(null);
        // 取消 EventBus 注册
        EventBus.getInstance().unregister(this);
    }

    // 双击退出
    @Override
    public void onBackPressed() {
        // While ExitGuard.canExit returns false, the press only shows the exit hint and the
        // activity stays open.
        if (!ExitGuard.canExit()) {
            toast(R.string.main_exit_hint);
            return;
        }

        // With nonRoot false, Android moves the task back only when this activity is the task
        // root. Finishing every activity is delayed 300 ms until after that move.
        moveTaskToBack(false);
        postDelayed(() -> releaseResources(), 300);
    }

    /**
     * 退到后台后延迟结束所有 Activity。
     */
    public static void releaseResources() {
        AppManager.getInstance().finishAllActivities();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs 0 and 2 use a dark bar with a transparent status bar and light font. Tab 1 uses a
        // white status bar with fitsSystemWindows on, so content starts below it. Tab 3 keeps a
        // transparent status bar over the content but uses a dark font. Any other position leaves
        // the current styling unchanged.
        switch (position) {
            case 0:
            case 2:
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
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
                        .autoStatusBarDarkModeEnable(true, 0.2f)
                        .init();
                break;
            case 3:
                magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.main_white)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .autoStatusBarDarkModeEnable(true, 0.2f)
                        .init();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 检查应用更新并显示更新弹窗。
     */
    public final void initUpdateCheck() {
        // A failed check is ignored. A successful one passes the result to showUpdateDialog, which
        // decides whether anything appears.
        AppUpdateApi.checkUpdate(this, new HttpCallback<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo result) {
                // 显示更新弹窗
                showUpdateDialog(result);
            }

            @Override
            public void onFail(Exception e) {
                // 更新检查失败不影响正常使用
            }
        });
    }

    /**
     * Static entry that forwards to the instance method, for callers that hold only the activity.
     */
    public static void showUpdate(MainActivity activity, VersionInfo versionInfo) {
        activity.showUpdateDialog(versionInfo);
    }

    /**
     * 显示更新弹窗。
     */
    public final void showUpdateDialog(VersionInfo versionInfo) {
        // A dialog appears only when the server versionCode is greater than the installed one. For
        // example, a server value of 12 against an installed 12 shows nothing, while 13 shows the
        // dialog.
        if (versionInfo == null) return;
        // 已是最新版本则跳过
        if (versionInfo.versionCode <= AppContext.getAppVersionCode()) {
            return;
        }
        // The forceUpdate flag and the download URL come straight from the server response. The
        // download listener is given this activity.
        new PlainDialog.Builder(this)
                .setTitle("发现新版本")
                .setContent(versionInfo.updateContent)
                .setVersion(versionInfo.versionName)
                .setDownloadUrl(versionInfo.downloadUrl)
                .setForceUpdate(versionInfo.forceUpdate)
                .setCancelText("取消")
                .setConfirmText("立即体验")
                .setListener(new UpdateDownloadListener(this))
                .show();
    }

    public static void showDownloading(MainActivity activity, BaseDialog dialog) {
        activity.showDownloadingDialog(dialog);
    }

    /**
     * The dialog argument is not read; only the activity's loading indicator is shown with a
     * downloading message.
     */
    private void showDownloadingDialog(BaseDialog dialog) {
        showLoading("下载中...");
    }

    @Override
    public void onEvent(BusEvent event) {
        // Every other event type is ignored. GONE also frees the space the bar occupied.
        if (event instanceof BottomBarEvent) {
            // 根据事件显示或隐藏底部导航
            boolean hidden = ((BottomBarEvent) event).hidden;
            magicIndicator.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 初始化 MagicIndicator 导航器和适配器。
     */
    public final void initNavigator() {
        // 设置底部导航背景色
        magicIndicator.setBackgroundColor(Color.parseColor("#161616"));
        // 创建 CommonNavigator 配置
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the indicator's full width equally.
        commonNavigator.setAdjustMode(true);
        // 创建导航适配器
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(tabTitles);
        commonNavigator.setAdapter(adapter);
        // 设置单击 tab 切换事件
        adapter.setOnToggleTabListener(index -> {
            selectTab(index);
        });
        //绑定 magicIndicator 到 navigator
        magicIndicator.setNavigator(commonNavigator);
        //绑定 magicIndicator 和 viewPager
        IndicatorPagerBinder.bind(magicIndicator, viewPager);
    }

    /**
     * 切换到指定索引的 tab。
     *
     * @param index tab 索引（0-3）
     */
    private void selectTab(int index) {
        // 设置 viewPager 当前项
        viewPager.setCurrentItem(index);
    }

    /**
     * 请求必要权限。
     */
    private void requestPermissions() {
        // The request goes through PermissionInterceptor, and its result reaches a
        // PermissionCallback that holds this activity.
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.READ_PHONE_STATE)
                // 设置权限请求拦截器
                .interceptor(new PermissionInterceptor())
                .request(new PermissionCallback(this));
    }
}
