/*
 * Null-tolerant string checks: both helpers return false for null or empty input before applying
 * their test.
 */
package com.rensato.com_res.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * 字符串校验
 */
public final class StringUtils {

    /** 非空且全为数字 */
    public static boolean isNumeric(String text) {
        // The emptiness check matters because TextUtils.isDigitsOnly("") is true; with it, ""
        // gives false and "0123" gives true.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /**
     * Delegates to the platform's EMAIL_ADDRESS pattern, and matches() requires the whole string
     * to fit.
     */
    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
