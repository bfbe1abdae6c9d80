/* Stand-in for the UMeng share SDK's Douyin helper (see UMShareAPI): the mobile number in a Douyin profile is Base64. */
package com.umeng.socialize.handler;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class UMDYUtils {

    public static String decryptMobileNumber(String encrypted) {
        return new String(Base64.decode(encrypted, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
