/*
 * Relays token results to the token callback, turning the operator code into a name on success,
 * and then closes the auth page when the UI config asks for automatic closing.
 */
package auth;

import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;

public class TokenResultForwarder implements TokenResultCallback {
    public final RichAuth auth;

    public TokenResultForwarder(RichAuth auth) {
        this.auth = auth;
    }

    @Override
    public void getTokenFailure(String s) {
        TokenCallback tokenCallback = auth.h;
        if (tokenCallback != null) {
            tokenCallback.onTokenFailureResult(s);
        }
        UIConfigBuild uiConfig = auth.o;
        // Closing runs after the callback, on failure as on success, and only when a UI config is
        // present with auto-close turned on.
        if (uiConfig != null && uiConfig.isAutoClosAuthPage()) {
            auth.closeOauthPage();
        }
    }

    @Override
    public void getTokenSuccess(String s) {
        TokenCallback tokenCallback = auth.h;
        if (tokenCallback != null) {
            RichLogUtil.e(auth.n);
            String operator = "unknown";
            // Codes "1", "2" and "3" map to telecom, mobile and unicom; any other value, such as
            // "4", stays unknown.
            if (auth.n.equals("1")) {
                operator = "telecom";
            } else if (auth.n.equals("2")) {
                operator = "mobile";
            } else if (auth.n.equals("3")) {
                operator = "unicom";
            }

            tokenCallback.onTokenSuccessResult(s, operator);
        }
        UIConfigBuild uiConfig = auth.o;
        if (uiConfig != null && uiConfig.isAutoClosAuthPage()) {
            auth.closeOauthPage();
        }
    }
}
