/*
 * Abstract Activity base over a ViewBinding that wires a found title bar and an immersive status
 * bar in initActivity(), routes clicks to an onClickEvent hook, and offers toast, log, keyboard,
 * clipboard and main-thread posting helpers. Launch parameters are read from the current Intent,
 * which onNewIntent replaces so later reads see the newest extras. It holds at most one
 * non-cancelable loading dialog: showLoading replaces it, and the HTTP callbacks and onDestroy
 * dismiss it. onDestroy also drops every runnable still queued on the activity's own handler.
 */
package com.rensato.com_res.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.orhanobut.logger.Logger;
import com.rensato.com_base.base.AbsBindingActivity;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.titlebar.TitleBar;

import java.io.Serializable;

import app.status.TitleBarHost;

/**
 * 描述：业务 Activity 基类：标题栏、沉浸式状态栏、点击、提示、参数读取与请求回调
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AbsBindingActivity<VB>
        implements TitleBarHost, View.OnClickListener, OnHttpListener<Object> {

    /**
     * Private to this activity, so clearing it in onDestroy never touches tasks of other
     * components.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;
    /**
     * Null whenever no loading dialog is held.
     */
    private AlertDialog mLoadingDialog;

    @Override
    public void initActivity() {
        super.initActivity();
        // Sends the title bar's callbacks, such as onLeftClick, to this activity; runs after
        // super.initActivity().
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (getTitleBar() != null) {
                // Only done when immersion is on, so the title bar is laid out against the
                // immersive status bar.
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    /** 状态栏沉浸，子类可关闭 */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** 状态栏字体深色模式 */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /** 侧滑返回 */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public ImmersionBar getStatusBarConfig() {
        // Built once on first use, so an override of createStatusBarConfig runs a single time and
        // later calls reuse that instance.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /** 状态栏配置，子类在此基础上链式修改 */
    public ImmersionBar createStatusBarConfig() {
        // isStatusBarDarkFont() is read once, when the first getStatusBarConfig() call builds this
        // config.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // Requires the binding to exist; only a found bar is cached, so when the layout has none
        // every call repeats the search and returns null.
        if (mTitleBar == null) {
            mTitleBar = findTitleBar((ViewGroup) getBinding().getRoot());
        }
        return mTitleBar;
    }

    @Override
    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the window title and the title bar text in step.
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The left title-bar button acts like the back key.
        onBackPressed();
    }

    /** 设置点击事件，统一回调 {@link #onClickEvent(View)} */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            // Every view must be non-null.
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        onClickEvent(view);
    }

    public void onClickEvent(View view) {
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void toast(CharSequence text) {
        Toaster.show(text);
    }

    public void toast(@StringRes int id) {
        toast(getString(id));
    }

    public void log(Object object) {
        Logger.d(object);
    }

    public boolean post(Runnable runnable) {
        // Returns Handler.post's result, which is false when the main looper is quitting.
        return mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = ContextCompat.getSystemService(this, InputMethodManager.class);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = ContextCompat.getSystemService(this, InputMethodManager.class);
        // A null view or a missing service does nothing.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 加载中提示 */
    public void showLoading(String text) {
        // Any previous dialog is dismissed first, so only one is ever held; the user cannot cancel
        // it, so it stays until dismissLoading runs.
        dismissLoading();
        mLoadingDialog = new AlertDialog.Builder(this).setMessage(text).setCancelable(false).show();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so no stale reference remains.
        mLoadingDialog = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getBundle() 读取的是当前 Intent
        setIntent(intent);
    }

    /** 复制到剪贴板 */
    public void copy(String text) {
        ClipboardManager manager = ContextCompat.getSystemService(this, ClipboardManager.class);
        if (manager != null) {
            // The package name serves as the clip label.
            manager.setPrimaryClip(ClipData.newPlainText(getPackageName(), text));
        }
    }

    /*
     * --------------------参数----------------------------
     */

    @Nullable
    public Bundle getBundle() {
        // Null when the Intent carries no extras.
        return getIntent().getExtras();
    }

    /**
     * The Intent getters below give 0, false and null for missing keys.
     */
    public int getInt(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    public boolean getBoolean(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    public Serializable getSerializable(String key) {
        return getIntent().getSerializableExtra(key);
    }

    /*
     * --------------------请求回调----------------------------
     */

    @Override
    public void onHttpSuccess(Object result) {
        // Every result dismisses loading; only HttpData results also show their message.
        dismissLoading();
        if (result instanceof HttpData) {
            toast(((HttpData<?>) result).getMsg());
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        // Failure dismisses loading and shows the exception's message.
        dismissLoading();
        toast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // A null token removes all queued callbacks, so nothing posted through post or postDelayed
        // runs after destruction; this happens before super.onDestroy().
        mHandler.removeCallbacksAndMessages(null);
        // Dismissed here so the dialog window does not outlive the activity.
        dismissLoading();
        super.onDestroy();
    }
}
