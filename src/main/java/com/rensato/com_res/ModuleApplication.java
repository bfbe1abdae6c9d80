/*
 * Sets up the app process at launch, in a fixed order. A static block registers global
 * SmartRefreshLayout builders when the class loads, and these then style every refresh layout.
 * onCreate starts the startup manager, routing, local storage and networking, and then the
 * notification and OAID setup. It runs a second group of services only when
 * LoginManager.shouldSkipInit() is false. It ends by configuring toasts and the default title bar
 * style.
 */
package com.rensato.com_res;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.toast.ToastLogInterceptor;
import com.hjq.toast.Toaster;
import com.rensato.cache.KvUtils;
import com.rensato.com_base.BaseApplication;
import com.rensato.com_res.util.ChannelUtils;
import com.rensato.com_res.util.OaidHelper;
import com.rensato.com_res.weight.view.SmartBallPulseFooter;
import com.rensato.titlebar.TitleBar;
import com.rensato.titlebar.style.LightBarStyle;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import status.StatusHelper;

import network.http.EasyHttpConfigurator;

import account.LoginManager;

import share.NotificationHelper;

import app.util.AppContext;

import routing.ARouterHelper;

import ad.AdManager;

import app.support.StartupManager;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The static block runs when the class loads, before any SmartRefreshLayout is built, so every
 * layout picks up these header, footer and initializer builders.
 */
public class ModuleApplication extends BaseApplication {

    static {
        //设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ModuleApplication::buildRefreshHeader);
        //设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ModuleApplication::buildRefreshFooter);
        //设置全局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer(ModuleApplication::initRefreshLayout);
    }


    /**
     * Pull-down header spinning in the theme color on a white progress background.
     */
    public static RefreshHeader buildRefreshHeader(Context context, RefreshLayout layout) {
        // 使用主题色的下拉刷新头
        return new MaterialHeader(context).setColorSchemeResources(R.color.color_B07BF2).setProgressBackgroundColorSchemeResource(R.color.white);
    }


    public static RefreshFooter buildRefreshFooter(Context context, RefreshLayout layout) {
        return new SmartBallPulseFooter(context);
    }


    /**
     * dragRate 0.4 moves the content 40px for a 100px finger drag. Auto load-more is on but stays
     * off while content doesn't fill the view, and the footer stays pinned once there is no more
     * data.
     */
    public static void initRefreshLayout(Context context, RefreshLayout layout) {
        // 全局默认的刷新布局配置
        layout.setDragRate(0.4f)
                .setEnableHeaderTranslationContent(true)
                .setPrimaryColorsId(R.color.color_B07BF2, R.color.white)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableAutoLoadMore(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false);
    }


    @Override
    public void onCreate() {
        // The base application setup must finish before any component below starts.
        super.onCreate();

        StartupManager.getInstance().start();
        // Routing log and debug switches are set only in debug builds, and ahead of
        // ARouterHelper.init.
        if (AppContext.isDebug()) {
            ARouterHelper.openLog();
            ARouterHelper.openDebug();
        }
        // 初始化组件化
        ARouterHelper.init(this);
        // 本地存储初始化
        KvUtils.initialize(this.getApplicationContext());
        //网络框架初始化
        EasyHttpConfigurator.init(this);
        // The notification pre-init runs on every launch, while the full init further down is
        // skipped when LoginManager.shouldSkipInit() is true.
        NotificationHelper.preInit(this, ChannelUtils.getChannel(), AppContext.isDebug());
        // The OAID SDK is initialised unconditionally, so it is ready before requestOaid in the
        // guarded block.
        OaidHelper.getInstance().initSdk();
        // The OAID request, status helper, full notification init and ads all depend on this one
        // check.
        if (!LoginManager.shouldSkipInit()) {
            OaidHelper.getInstance().requestOaid(this);
            StatusHelper.init();
            NotificationHelper.init(this, ChannelUtils.getChannel(), AppContext.isDebug());
            AdManager.getInstance().init();
        }

        // Runs after the guarded block, so toasts and the title bar are configured whether or not
        // the skip applies.
        initToastAndTitleBar();
    }

    public final void initToastAndTitleBar() {
        // Toaster is initialised before its debug mode and the logging interceptor are applied.
        Toaster.init(this);
        Toaster.setDebugMode(AppContext.isDebug());
        Toaster.setInterceptor(new ToastLogInterceptor());

        // Replaces the left, title and right views of the light style with AppCompatTextView,
        // keeping the rest of the light style for every TitleBar.
        TitleBar.setDefaultStyle(new LightBarStyle() {

            @Override
            public TextView newLeftView(Context context) {
                return new AppCompatTextView(context);
            }

            @Override
            public TextView newTitleView(Context context) {
                return new AppCompatTextView(context);
            }

            @Override
            public TextView newRightView(Context context) {
                return new AppCompatTextView(context);
            }
        });
    }
}
