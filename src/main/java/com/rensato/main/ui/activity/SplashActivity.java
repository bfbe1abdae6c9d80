/*
 * Runs the cold-start splash screen. A duplicate launcher instance closes itself, and returning
 * users without a user id are logged in. After a one-second delay a first launch gets the privacy
 * dialog, while other launches get a splash ad unless a lock or teen-mode redirect applies. Every
 * path ends in finishSplash, which opens the main activity. If the screen is paused at that
 * moment, the paused and finishOnResume flags hold the exit until onResume runs.
 */
package com.rensato.main.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.dialog.PrivacyDialog;
import account.AppUpdateApi;
import account.LoginManager;
import router.DramaRouter;
import app.support.ThemeHelper;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingActivity;
import main.databinding.MainActivitySplashBinding;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.splash.LXSplash;
import com.lx.sdk.ads.splash.LXSplashEventListener;

/**
 * desc   : 启动页
 */
@Route(path = "/home/splash_cold")
public class SplashActivity extends BaseBindingActivity<MainActivitySplashBinding> {

    public LXSplash splash;
    public ImageView adImage;
    public ViewGroup adContainer;
    /**
     * Set after onPause and cleared at the start of onResume. finishSplash reads it to decide
     * between leaving now and deferring.
     */
    public boolean paused;
    /**
     * Set when an exit was requested while paused, or when an ad was clicked. onResume then runs
     * finishSplash.
     */
    public boolean finishOnResume;

    @Override
    public void initActivity() {
        Intent intent = getIntent();

        // 不是任务栈的根 Activity 且是从桌面启动时，直接关闭当前页面
        if (!isTaskRoot()) {
            // A MAIN/LAUNCHER intent on an activity that is not the task root means a task already
            // exists underneath. Finishing here avoids stacking a second splash on it. The early
            // return also skips super.initActivity for this instance.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        super.initActivity();
    }

    @Override
    public void initData() {
        if (!LoginManager.isFirstLaunch()) {
            // A user id of 0 is treated as not logged in. The check only runs on launches after
            // the first.
            if (AppUpdateApi.getUserId() == 0) {
                LoginManager.login(this);
            }
        }
    }

    @Override
    public void initView() {
        adImage = getBinding().halfScreenLayout.logo;
        adContainer = getBinding().halfScreenLayout.container;
        // The 1000 ms delay keeps the splash layout visible for at least a second before the
        // dialog or the ad appears.
        postDelayed(this::checkPrivacyAndLoadAd, 1000);
    }

    private void checkPrivacyAndLoadAd() {
        if (!LoginManager.isFirstLaunch()) {
            loadSplashAd();
        } else {
            new PrivacyDialog.Builder(this)
                    .setListener(new PrivacyDialog.Listener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Declining the privacy dialog closes the splash without opening the
                            // main activity.
                            finish();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Confirming goes straight to the main activity, and loadSplashAd is
                            // not called on this path.
                            finishSplash();
                        }
                    })
                    .show();
        }
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar, so the splash runs full
        // screen.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    /**
     * Does not call super, so Back does nothing here. The only ways out are the dialog, ad
     * callbacks and redirects.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Deprecated
    @Override
    public void onDestroy() {
        // Releases the ad object and clears any views it added to the container.
        if (splash != null) {
            splash.destroy();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // Must be cleared before finishSplash runs. Otherwise finishSplash would see paused still
        // true and just set finishOnResume again.
        paused = false;
        if (finishOnResume) {
            finishSplash();
        }
        super.onResume();
    }

    public final void finishSplash() {
        if (!paused) {
            DramaRouter.startMainActivity();
            // Passing 0, 0 disables the transition animation, so the main activity replaces the
            // splash without a visible slide.
            overridePendingTransition(0, 0);
            finish();
        } else {
            // 等到 onResume 中再结束页面
            finishOnResume = true;
        }
    }

    public final void loadSplashAd() {
        // A locked state or enabled teen mode sends the user to another screen instead of showing
        // an ad. The teen-mode route is TeenagerModeActivity.
        if (ThemeHelper.getInstance().isLocked()) {
            DramaRouter.startActivity("/user/act_t_a");
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        if(ThemeHelper.getInstance().isTeenModeEnabled()) {
            DramaRouter.startActivity("/home/teenager_activity");
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        if (adContainer != null) {
            // Clears the container so a repeated load does not stack ad views.
            adContainer.removeAllViews();
        }

        // 创建开屏广告数据对象
        splash = new LXSplash(this, "YOUR_SPLASH_AD_ID", adContainer,
                new LXSplashEventListener() {

                    @Override
                    public void onADClicked() {
                        log("Splash onADClicked");
                        // If the click opens another screen, this activity pauses. On return,
                        // onResume then routes to the main activity.
                        finishOnResume = true;
                    }

                    @Override
                    public void onADExposed() {
                        log("Splash onADExposed");
                    }

                    @Override
                    public void onADFailed(LXError error) {
                        log("Splash onADFailed: " + error.getErrorCode() + " " + error.getErrorMsg());
                        // Failure leaves immediately. Because Back is blocked, this stops the user
                        // from being stuck on an empty splash.
                        finishSplash();
                    }

                    @Override
                    public void onADLoaded() {
                        log("Splash onADLoaded");

                        // Makes the logo view from halfScreenLayout visible once the ad has
                        // loaded.
                        adImage.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onADPresent() {
                        log("Splash onADPresent");
                    }

                    @Override
                    public void onADTick(long l) {

                    }

                    @Override
                    public void onDismissed() {
                        log("Splash onDismissed");
                        finishSplash();
                    }
                });

        // 开始拉取广告数据并且展示
        splash.fetchAndShow();
    }

    @Override
    public MainActivitySplashBinding createBinding(@NonNull LayoutInflater inflater) {
        return MainActivitySplashBinding.inflate(inflater);
    }

}
