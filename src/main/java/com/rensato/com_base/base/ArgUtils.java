/*
 * Static helpers that read launch arguments from any ArgSource through one Bundle lookup. Every
 * getter first goes through args(), which swaps a null Bundle from getArgs() for the shared empty
 * Bundle. Callers then get the Bundle's own defaults (null, false, 0 or the given fallback)
 * instead of a NullPointerException when the source has no arguments.
 */
package com.rensato.com_base.base;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * {@link ArgSource} 的实现：没有参数时返回默认值
 */
public final class ArgUtils {

    /**
     * Returns the source's Bundle, or Bundle.EMPTY when getArgs() yields null; the empty Bundle is
     * read-only, and this class only reads from it.
     */
    private static Bundle args(ArgSource source) {
        Bundle bundle = source.getArgs();
        return bundle != null ? bundle : Bundle.EMPTY;
    }

    public static String getString(ArgSource source, String key) {
        return args(source).getString(key);
    }

    public static String getString(ArgSource source, String key, String defaultValue) {
        return args(source).getString(key, defaultValue);
    }

    public static ArrayList getStringArrayList(ArgSource source, String key) {
        return args(source).getStringArrayList(key);
    }

    public static ArrayList getParcelableList(ArgSource source, String key) {
        return args(source).getParcelableArrayList(key);
    }

    /**
     * A missing key gives false, as Bundle.getBoolean does without a default.
     */
    public static boolean getBooleanValue(ArgSource source, String key) {
        return args(source).getBoolean(key);
    }

    public static boolean getBoolean(ArgSource source, String key, boolean defaultValue) {
        return args(source).getBoolean(key, defaultValue);
    }

    /**
     * A missing key gives 0.
     */
    public static int getIntValue(ArgSource source, String key) {
        return args(source).getInt(key);
    }

    public static int getInt(ArgSource source, String key, int or) {
        return args(source).getInt(key, or);
    }

    public static long getLongValue(ArgSource source, String key) {
        return args(source).getLong(key);
    }

    /**
     * The int fallback widens to long, so getLongOr(source, "id", 5) returns 5L when the key is
     * absent.
     */
    public static long getLongOr(ArgSource source, String key, int or) {
        return args(source).getLong(key, or);
    }

    public static float getFloat(ArgSource source, String key) {
        return args(source).getFloat(key);
    }

    /**
     * The int fallback is converted to float, so a fallback of 3 comes back as 3.0f when the key
     * is absent.
     */
    public static float getFloatOr(ArgSource source, String key, int or) {
        return args(source).getFloat(key, or);
    }

    public static double getDouble(ArgSource source, String key) {
        return args(source).getDouble(key);
    }

    /**
     * The int fallback is converted to double, so 7 becomes 7.0 when the key is absent.
     */
    public static double getDoubleOr(ArgSource source, String key, int or) {
        return args(source).getDouble(key, or);
    }

    public static Serializable getSerializable(ArgSource source, String key) {
        return args(source).getSerializable(key);
    }

    public static Parcelable getParcelable(ArgSource source, String key) {
        return args(source).getParcelable(key);
    }
}
