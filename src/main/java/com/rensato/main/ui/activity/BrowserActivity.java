/*
 * Shows a web page inside a BrowserView, with loading and error states drawn by a StatusLayout.
 * initView wires the views from the binding, then initData shows loading, installs the page and
 * chrome clients, and loads the "url" extra. The chrome client keeps the title bar in step with
 * the page title and icon. The page client hides the status when a page finishes, and on an error
 * shows a retry view that reloads the same BrowserView. Links are never followed inside this
 * WebView: http and https links open a new BrowserActivity.
 */
package com.rensato.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.weight.layout.StatusLayout;
import com.rensato.com_res.weight.view.BrowserView;
import main.databinding.MainActivityBrowserBinding;
import com.rensato.titlebar.TitleBar;

import app.status.StatusHost;

@Route(path = "/home/web_activity")
public class BrowserActivity extends BaseBindingActivity<MainActivityBrowserBinding>
        implements StatusHost {

    /**
     * Set in initView; every later step, including the back-key handling and the reload path,
     * reads this field.
     */
    public BrowserView browserView;
    public StatusLayout statusLayout;
    /**
     * Read from the ACTIVITY_TYPE extra in initData and read again by ChromeClient when a page
     * reports no title.
     */
    public int activityType;

    /**
     * A null or empty url returns without starting anything. ACTIVITY_TYPE is not put on the
     * intent here, only the url.
     */
    public static void startBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);

        // 非Activity启动场景（如Application/Service）需要添加新任务栈标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Gives StatusHost the hint layout from the binding; it stays null until initView has run.
        return statusLayout;
    }

    @Override
    public MainActivityBrowserBinding createBinding(@NonNull LayoutInflater inflater) {
        return MainActivityBrowserBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        browserView = getBinding().browserView;
        statusLayout = getBinding().hintLayout;
        browserView.setLifecycleOwner(this);
    }

    @Override
    public void initData() {
        // Loading is shown before the clients are installed, and PageClient.onPageFinished hides
        // it again.
        showLoading();
        activityType = getInt("ACTIVITY_TYPE");

        String url = getString("url");
        // A type of 1 selects the user-agreement title and any other value selects the
        // privacy-policy title; the page's own title may replace it later.
        setTitle(activityType == 1 ? "用户协议" : "隐私政策");
        // Both clients are set before loadUrl so that the first load's callbacks already reach
        // them.
        browserView.setBrowserViewClient(new PageClient());
        browserView.setBrowserChromeClient(new ChromeClient(browserView));

        browserView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; only when there is no history does the
        // activity's normal back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    public class ChromeClient extends BrowserView.BrowserChromeClient {
        public ChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title falls back to the same type-based title used in initData.
            if (title == null) {
                setTitle(activityType == 1 ? "用户协议" : "隐私政策");
                return;
            }
            setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon == null) return;
            // The icon is wrapped with this activity's resources before it is handed to the title
            // bar's right icon slot.
            setRightIcon(new BitmapDrawable(getResources(), icon));
        }
    }

    public class PageClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideStatus();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            // Because every path returns true, the WebView never navigates by itself: an
            // unparseable or scheme-less URL is dropped, http and https open a new
            // BrowserActivity, and any other scheme is dropped.
            if (scheme == null) return true;

            switch (scheme.toLowerCase()) {
                case "http":
                case "https": {
                    startBrowser(getActivity(), url);
                    break;
                }
                default:
                    break;
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error view is shown through post rather than directly from the WebView callback.
            post(() -> showErrorWithRetry());
        }

        private void showErrorWithRetry() {
            // The retry action given to the error view reloads the current page through reloadFrom
            // and reloadBrowser.
            showError(layout -> retryFromError(layout));
        }

        private void retryFromError(StatusLayout layout) {
            reloadFrom(BrowserActivity.this);
        }
    }

    public static void reloadFrom(BrowserActivity activity) {
        activity.reloadBrowser();
    }

    public final void reloadBrowser() {
        browserView.reload();
    }
}
