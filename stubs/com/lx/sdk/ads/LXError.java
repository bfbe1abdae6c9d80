/* Stand-in for the LX ad SDK's error type (the ad SDK is an outside service). */
package com.lx.sdk.ads;

public interface LXError {

    int getErrorCode();

    String getErrorMsg();
}
