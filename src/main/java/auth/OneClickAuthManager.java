/*
 * Thin singleton over the carrier one-click login SDK. isReady checks the detected operator type,
 * and showAuthPage opens the SDK's authorization page with the given UI config.
 */
package auth;

import android.app.Activity;

import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;

import app.util.AppContext;

/**
 * 运营商一键登录（RichAuth）
 */
public final class OneClickAuthManager {

    private static final OneClickAuthManager INSTANCE = new OneClickAuthManager();

    public static OneClickAuthManager getInstance() {
        return INSTANCE;
    }

    /** 本机 SIM 卡属三大运营商时可一键登录 */
    public boolean isReady() {
        // Any operator type other than "0" counts as ready.
        return !"0".equals(RichAuth.getInstance().getOperatorType(AppContext.getContext()));
    }

    /** 拉起授权页 */
    public void showAuthPage(Activity activity, TokenCallback callback, UIConfigBuild config) {
        // The token or failure arrives through the SDK's TokenCallback.
        RichAuth.getInstance().login(activity, callback, config);
    }
}
