/*
 * A typed key-value store that KvUtils delegates to. Each save overload pairs with a get of the
 * same value type. Most getters return the caller's default when the key is missing.
 */
package com.rensato.cache;

import android.content.Context;
import android.os.Parcelable;

import java.util.Set;

/**
 * <pre>
 *     desc   : 第三方实现接口，实现换第三方数据缓存框架简单
 * </pre>
 */
public interface ICache {
    /**
     * Must run before any other call; MMKVCache uses it to start the library.
     */
    void init(Context context);

    void remove(String... keys);

    void clearAll();

    boolean containsKey(String key);

    void save(String key, String value);

    String get(String key, String defaultValue);

    void save(String key, long value);

    long get(String key, long defaultValue);

    void save(String key, int value);

    int get(String key, int defaultValue);

    void save(String key, boolean value);

    boolean get(String key, boolean defaultValue);

    void save(String key, byte[] value);

    /**
     * The only getter without a default value, so a missing key gives whatever the implementation
     * returns for that case.
     */
    byte[] get(String key);

    void save(String key, Set<String> value);

    Set<String> get(String key, Set<String> defaultValue);

    void save(String key, Parcelable obj);

    <T extends Parcelable> T get(String key, Class<T> tClass, T defaultValue);


}
