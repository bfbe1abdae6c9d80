/* Stand-in for the ByteDance drama SDK's unlock-ad mode (see DJXSdk): MODE_SPECIFIC, the app shows its own ad. */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
