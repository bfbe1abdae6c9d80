/* Stand-in for the LX ad SDK's reward-video listener (see LXRewardVideo). */
package com.lx.sdk.ads.rewardvideo;

import com.lx.sdk.ads.LXError;

public interface LXRewardVideoEventListener {

    void onADLoaded();

    void onADFailed(LXError error);

    void onADExposed();

    void onADClicked();

    void onADClosed();

    void onVideoComplete();

    void onRewards();

    void onADError(LXError error);
}
