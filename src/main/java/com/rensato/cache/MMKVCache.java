/*
 * Implements ICache on MMKV. init() starts the library, and every other method fetches the default
 * MMKV instance and calls its matching encode or decode method. All keys therefore share that one
 * default store, and init() must come before any read or write.
 */
package com.rensato.cache;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * <pre>
 *     desc   : MMKV默认实现
 * </pre>
 */
public class MMKVCache implements ICache {

    @Override
    public void init(Context context) {
        // Sets up MMKV's storage from the context; defaultMMKV() relies on it.
        MMKV.initialize(context);
    }


    @Override
    public void remove(String... keys) {
        // Removes all of the listed keys in a single call.
        MMKV.defaultMMKV().removeValuesForKeys(keys);
    }

    @Override
    public void clearAll() {
        // Erases every key in the default instance, not only keys written through this class.
        MMKV.defaultMMKV().clearAll();
    }

    @Override
    public boolean containsKey(String key) {
        return MMKV.defaultMMKV().containsKey(key);
    }

    @Override
    public void save(String key, String value) {
        // encode is overloaded by value type; the static type of value chooses which one runs.
        MMKV.defaultMMKV().encode(key, value);
    }

    @Override
    public String get(String key, String defaultVal) {
        // decodeString gives defaultVal when the key is absent.
        return MMKV.defaultMMKV().decodeString(key, defaultVal);
    }

    @Override
    public void save(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    @Override
    public long get(String key, long defaultVal) {
        return MMKV.defaultMMKV().decodeLong(key, defaultVal);
    }

    @Override
    public void save(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    @Override
    public int get(String key, int defaultVal) {
        return MMKV.defaultMMKV().decodeInt(key, defaultVal);
    }

    @Override
    public void save(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    @Override
    public boolean get(String key, boolean defaultVal) {
        return MMKV.defaultMMKV().decodeBool(key, defaultVal);
    }

    @Override
    public void save(String key, byte[] value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    @Override
    public byte[] get(String key) {
        // decodeBytes with no default gives null for a missing key.
        return MMKV.defaultMMKV().decodeBytes(key);
    }

    @Override
    public void save(String key, Set<String> value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    @Override
    public Set<String> get(String key, Set<String> defaultVal) {
        return MMKV.defaultMMKV().decodeStringSet(key, defaultVal);
    }

    @Override
    public <T extends Parcelable> T get(String key, Class<T> tClass, T defaultValue) {
        // MMKV uses tClass to rebuild the object from its stored parcel bytes.
        return MMKV.defaultMMKV().decodeParcelable(key, tClass, defaultValue);
    }

    @Override
    public void save(String key, Parcelable obj) {
        // Stores the object's parcel bytes, which the get above reads back.
        MMKV.defaultMMKV().encode(key, obj);
    }
}
