/*
 * Opens BrowserActivity with a url extra and ACTIVITY_TYPE 1, then drives its WebView through
 * Robolectric's ShadowWebView by calling the activity's chrome and view clients by hand, as a real
 * page would. One test checks the loaded url and how the title bar text follows a reported page
 * title. The other reports a load error and checks that the status layout appears and that its
 * retry view triggers a reload.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensato.com_res.R;
import com.rensato.main.ui.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser (the host's WebView reports what a page would). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    private BrowserActivity open(String url) {
        // The shadow only records the url passed to loadUrl. The test asserts that record and
        // nothing is served from the address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", url).putExtra("ACTIVITY_TYPE", 1);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlAndShowsThePageTitle() {
        BrowserActivity browser = open("http://127.0.0.1:1/policy/user.html");
        ShadowWebView web = shadowOf((WebView) browser.browserView);
        assertEquals("http://127.0.0.1:1/policy/user.html", web.getLastLoadedUrl());
        // The title text is the title bar's second child. Before any page title arrives it must
        // read 用户协议.
        assertEquals("用户协议", ((TextView) browser.getTitleBar().getChildAt(1)).getText().toString());
        web.getWebChromeClient().onReceivedTitle(browser.browserView, "服务条款");
        // After the page finishes, the status layout must stay hidden because no error was
        // reported.
        web.getWebViewClient().onPageFinished(browser.browserView, web.getLastLoadedUrl());
        assertEquals("服务条款", ((TextView) browser.getTitleBar().getChildAt(1)).getText().toString());
        assertFalse(browser.statusLayout.isShow());
    }

    @Test
    public void aFailingPageShowsTheErrorStateWithRetry() {
        BrowserActivity browser = open("http://127.0.0.1:1/missing.html");
        ShadowWebView web = shadowOf((WebView) browser.browserView);
        web.getWebViewClient().onReceivedError(browser.browserView, -2, "net::ERR_NAME_NOT_RESOLVED", web.getLastLoadedUrl());
        // The main looper is idled so any work posted from the error callback runs before the
        // status layout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.statusLayout.isShow());
        // The reload count is read before the click, so the check counts only the retry's reload.
        int reloads = web.getReloadInvocations();
        browser.statusLayout.findViewById(R.id.iv_status_retry).performClick();
        assertEquals(reloads + 1, web.getReloadInvocations());
    }
}
