/*
 * Reports bidding prices for KsAdSDK ads in the form the running SDK accepts. Each public method
 * reads KsAdSDK.getSDKVersion and compares it with a threshold through compareVersion. It then
 * either writes a field or invokes a setter by name through ReflectUtils.
 */
package com.lx.sdk.ads;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class AdReporter {

    public static AdExposureFailedReason createExposureFailedReason(int winEcpm) {
        AdExposureFailedReason failedReason = new AdExposureFailedReason();
        String version = KsAdSDK.getSDKVersion();
        // From 3.3.32, winEcpm goes through the setWinEcpm(int) setter found by reflection; older
        // versions get the field written directly.
        if (compareVersion(version, "3.3.32") >= 0) {
            ReflectUtils.invokeMethodWithArgsSafely(AdExposureFailedReason.class, failedReason,
                    "setWinEcpm",
                    new Class[]{int.class}, winEcpm);
        } else {
            failedReason.winEcpm = winEcpm;
        }
        return failedReason;
    }

    /**
     * 快手广告上报竞价单元价格
     *
     * @param ad          广告对象
     * @param biddingEcpm 优先展示价格
     * @param losECPM     竞价失败价格
     */
    public static void reportBidEcpm(Object ad, long biddingEcpm, long losECPM) {
        String version = KsAdSDK.getSDKVersion();
        // 低版本不支持竞价功能
        if (compareVersion(version, "3.3.19") < 0) {
            AdLogger.info("#3 the current version don`t support bidding!");
            return;
        }
        // 高版本和低版本API参数不一样
        if (compareVersion(version, "3.3.32") >= 0) {
            // Versions from 3.3.32 take both prices as longs. From 3.3.19 up to that, only the int
            // form is called, with biddingEcpm cast to int and losECPM not passed.
            ReflectUtils.invokeMethodWithArgsSafely(ad.getClass(), ad, "setBidEcpm",
                    new Class[]{long.class, long.class},
                    biddingEcpm, losECPM);
        } else {
            ReflectUtils.invokeMethodWithArgsSafely(ad.getClass(), ad, "setBidEcpm",
                    new Class[]{int.class},
                    (int) biddingEcpm);
        }
    }

    /**
     * Returns -1, 0 or 1, comparing numeric segments left to right. A missing segment counts as 0,
     * so "3.3" equals "3.3.0", and "3.4" beats "3.3.32" at the second segment.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits, so "32-beta" gives 32 and a segment starting with a non-digit
     * gives 0.
     */
    private static int leadingInt(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }

}
