/* Stand-in for the ByteDance drama SDK's reward result (see DJXSdk). */
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {

    public final boolean verified;
    public final Map<String, Object> extra;

    public DJXRewardAdResult(boolean verified, Map<String, Object> extra) {
        this.verified = verified;
        this.extra = extra;
    }
}
