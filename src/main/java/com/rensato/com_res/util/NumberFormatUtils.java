/*
 * Formats counts for display: values below 10000, negatives included, print as plain digits.
 * Larger values print in units of ten thousand with one decimal. The int and long overloads behave
 * the same.
 */
package com.rensato.com_res.util;

import java.text.DecimalFormat;

/**
 * @Desc : 格式化数字
 */
public final class NumberFormatUtils {

    public static String formatCount(int data) {
        //万以内
        if (data < 10000) {
            return String.valueOf(data);
        } else {//万以上
            // For example, 12345 becomes 1.2345 and prints as 1.2万; 99999 rounds to 10.0万; exactly
            // 10000 prints 1.0万.
            DecimalFormat decimalFormat = new DecimalFormat("#.0万");
            return decimalFormat.format(data / 10000.0);
        }
    }
    public static String formatCount(long data) {
        //万以内
        if (data < 10000) {
            return String.valueOf(data);
        } else {//万以上
            DecimalFormat decimalFormat = new DecimalFormat("#.0万");
            return decimalFormat.format(data / 10000.0);
        }
    }
}
