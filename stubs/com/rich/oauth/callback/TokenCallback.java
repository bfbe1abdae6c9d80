/* Stand-in for the RichAuth one-click login SDK's auth-page callback (see RichAuth). */
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {

    void onTokenSuccessResult(String token, String operatorType);

    void onTokenFailureResult(String message);

    /** A login tap with the agreement unticked (second-consent way). */
    void onAuthLoginListener(Context context);

    void onCheckboxChecked(Context context, JSONObject json);

    void onCheckboxCheckedChange(boolean checked);

    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);

    void onPressBackListener(Context context);
}
