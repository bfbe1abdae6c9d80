/*
 * Only logs the SDK init outcome. A failure does not reset TtSdkHelper's initialized flag.
 */
package com.lx.sdk.by2;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TtInitCallback implements TTAdSdk.InitCallback {
    @Override
    public void fail(int code, String msg) {
        AdLogger.log("#3 init fail >>>: code = [" + code + "], msg = [" + msg + "]");
    }

    @Override
    public void success() {
        AdLogger.log("#3 init success >>>: ");
    }
}
