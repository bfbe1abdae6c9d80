/* Stand-in for the LX ad SDK's native-ad load callback (see LXNativeRender). */
package com.lx.sdk.ads.nativ;

import com.lx.sdk.ads.LXError;

import java.util.List;

public interface LXNativeLoadListener {

    void onADLoaded(List<LXNativeRenderData> list);

    void onFailed(LXError error);
}
