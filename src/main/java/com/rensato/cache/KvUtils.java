/*
 * A static facade that forwards every call unchanged to one ICache, currently an MMKVCache.
 * Callers such as GlobalCacheUtils go through it instead of using the store directly. initialize()
 * must run once with a Context before the first read or write, because the MMKV implementation
 * starts its library there.
 */
package com.rensato.cache;

import android.content.Context;
import android.os.Parcelable;

import java.util.Set;

/**
 * <pre>
 *     desc   : 内存缓存，当前已有框架 MMKV，现只持片 MMKV，如需替换直接修改，cache
 * </pre>
 * <p>
 * 使用前需先调用 initialize(Context context) 初始化
 */
public class KvUtils {
    /**
     * All members are static, so no instances are allowed.
     */
    private KvUtils() {

    }

    // MMKV默认实现
    private static final ICache cache = new MMKVCache();

    public static void initialize(Context context) {
        // Forwards the context to cache.init; for MMKV this sets up storage.
        cache.init(context);
    }

    /**
     * 清除所有
     */
    public static void clearAll() {
        // Wipes every key in the store, including the device ids kept by GlobalCacheUtils.
        cache.clearAll();
    }

    public static void remove(String... keys) {
        // Takes any number of keys; each one listed is removed.
        cache.remove(keys);
    }


    // ---------------String----------------
    public static boolean containsKey(String key) {
        return cache.containsKey(key);
    }

    public static void save(String key, String value) {
        cache.save(key, value);
    }

    /**
     * The overload is picked by the static type of the default. A String default reads a string
     * and 0L reads a long, so the default must match the type the value was saved with.
     */
    public static String get(String key, String defaultVal) {
        return cache.get(key, defaultVal);
    }

    // ---------------Long----------------
    public static void save(String key, long value) {
        cache.save(key, value);
    }

    public static long get(String key, long defaultVal) {
        return cache.get(key, defaultVal);
    }

    // ---------------Integer----------------

    public static void save(String key, int value) {
        cache.save(key, value);
    }

    /**
     * A bare literal 0 selects this int overload, not the long one. Write get(key, 0L) for a value
     * saved as long.
     */
    public static int get(String key, int defaultVal) {
        return cache.get(key, defaultVal);
    }

    // ---------------Boolean----------------
    public static void save(String key, boolean value) {
        cache.save(key, value);
    }

    public static boolean get(String key, boolean defaultVal) {
        return cache.get(key, defaultVal);
    }

    // ---------------byte[]----------------
    public static void save(String key, byte[] value) {
        cache.save(key, value);
    }

    public static byte[] get(String key) {
        // This getter takes no default; with MMKV a missing key gives null.
        return cache.get(key);
    }

    // ---------------Set<String>----------------
    public static void save(String key, Set<String> value) {
        cache.save(key, value);
    }

    public static Set<String> get(String key, Set<String> defaultVal) {
        return cache.get(key, defaultVal);
    }

    // ---------------Object----------------
    public static <T extends Parcelable> T get(String key, Class<T> tClass, T defaultValue) {
        // tClass tells the store which Parcelable type to rebuild from the saved bytes.
        return cache.get(key, tClass, defaultValue);
    }

    public static void save(String key, Parcelable obj) {
        cache.save(key, obj);
    }
}
