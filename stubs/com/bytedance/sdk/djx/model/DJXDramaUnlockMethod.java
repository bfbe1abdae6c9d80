/* Stand-in for the ByteDance drama SDK's unlock method (see DJXSdk). */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
