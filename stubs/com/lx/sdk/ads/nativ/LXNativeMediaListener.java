/* Stand-in for the LX ad SDK's native video events (see LXNativeRender). */
package com.lx.sdk.ads.nativ;

import com.lx.sdk.ads.LXError;

public interface LXNativeMediaListener {

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoError(LXError error);
}
