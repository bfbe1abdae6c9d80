/* Stand-in for the UMeng share SDK's WeChat callback screen (see UMShareAPI): no platform app answers here, so it closes. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reply intent is never read, while UMeng's screen hands it to its handler.
        finish();
    }
}
