/*
 * Click handler that stops the page's web view from loading, then closes the page.
 */
package auth;

import android.view.View;

public class StopLoadingClickListener implements View.OnClickListener {
    public final AuthPage page;

    public StopLoadingClickListener(AuthPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.webView.stopLoading();
        page.close();
    }
}
