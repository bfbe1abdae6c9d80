/*
 * WebView with JavaScript and DOM storage turned on, which acts as a lifecycle observer once
 * setLifecycleOwner registers it. When the host resumes, pauses or is destroyed, the matching
 * callback resumes, pauses or tears down the page. The nested client classes exist so callers pass
 * BrowserView-specific client types through setBrowserViewClient and setBrowserChromeClient.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 浏览器控件：跟随宿主生命周期暂停、恢复与销毁
 */
public class BrowserView extends WebView implements DefaultLifecycleObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // Both settings are applied before any page is loaded, so they cover every page this view
        // opens.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Without this call the view never receives lifecycle callbacks and keeps running in the
        // background.
        owner.getLifecycle().addObserver(this);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        resumeTimers();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
        pauseTimers();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The observer is removed first, so a destroyed WebView receives no further lifecycle
        // callbacks; the view must not be used after destroy().
        owner.getLifecycle().removeObserver(this);
        stopLoading();
        destroy();
    }

    /**
     * 页面加载回调
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * 标题、图标与进度回调
     */
    public static class BrowserChromeClient extends WebChromeClient {

        public BrowserChromeClient(BrowserView view) {
        }
    }
}
