/* Stand-in for the LX ad SDK's native-ad events (see LXNativeRender). */
package com.lx.sdk.ads.nativ;

import com.lx.sdk.ads.LXError;

public interface LXNativeEventListener {

    void onADExposed();

    void onADClicked();

    void onError(LXError error);

    void onStatusChanged();
}
