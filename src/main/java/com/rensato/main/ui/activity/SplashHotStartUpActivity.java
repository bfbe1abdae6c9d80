/*
 * Shows a splash ad for a warm start and then simply closes, returning to whatever activity lies
 * beneath. initView uses the binding's rootAlias as the ad container and loads the ad at once.
 * Failure and dismissal both call finish. onCreate and finish each suppress the transition
 * animation. There are no privacy, lock or teen-mode checks, and no pause deferral.
 */
package com.rensato.main.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import main.databinding.MainActivitySplashHotStartUpBinding;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.splash.LXSplash;
import com.lx.sdk.ads.splash.LXSplashEventListener;

/**
 * desc   : 热启动闪屏页
 */
@Route(path = "/home/splash_hot")
public class SplashHotStartUpActivity extends BaseBindingActivity<MainActivitySplashHotStartUpBinding> {

    public LXSplash splash;
    public ViewGroup adContainer;

    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        // The whole root view hosts the ad.
        adContainer = getBinding().rootAlias;
        loadSplashAd();
    }

    @Override
    public void finish() {
        // The animation override is placed after super.finish so the closing transition is
        // suppressed on every finish path, including the ad callbacks.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the opening transition is also suppressed.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (splash != null) {
            // Releases the ad object when the screen goes away.
            splash.destroy();
        }
        super.onDestroy();
    }

    public final void loadSplashAd() {
        if (adContainer != null) {
            // Removes earlier views so a repeated load does not stack ads.
            adContainer.removeAllViews();
        }

        splash = new LXSplash(this, "YOUR_HOT_SPLASH_AD_ID", adContainer,
                new LXSplashEventListener() {
                    @Override
                    public void onADClicked() {
                        log("Splash onADClicked");
                    }

                    @Override
                    public void onADExposed() {
                        log("Splash onADExposed");
                    }

                    @Override
                    public void onADFailed(LXError error) {
                        log("Splash onADFailed: " + error.getErrorCode() + " " + error.getErrorMsg());
                        // On failure the screen closes at once, so a warm start is never blocked
                        // by a missing ad.
                        finish();
                    }

                    @Override
                    public void onADLoaded() {
                        log("Splash onADLoaded");
                    }

                    @Override
                    public void onADPresent() {
                        log("Splash onADPresent");
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onDismissed() {
                        log("Splash onDismissed");
                        finish();
                    }
                });

        // 开始拉取广告数据并且展示
        splash.fetchAndShow();
    }

    @Override
    public MainActivitySplashHotStartUpBinding createBinding(@NonNull LayoutInflater inflater) {
        return MainActivitySplashHotStartUpBinding.inflate(inflater);
    }

}
