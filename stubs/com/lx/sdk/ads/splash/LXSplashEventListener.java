/* Stand-in for the LX ad SDK's splash listener (see LXSplash). */
package com.lx.sdk.ads.splash;

import com.lx.sdk.ads.LXError;

public interface LXSplashEventListener {

    void onADClicked();

    void onADExposed();

    void onADFailed(LXError error);

    void onADLoaded();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onDismissed();
}
