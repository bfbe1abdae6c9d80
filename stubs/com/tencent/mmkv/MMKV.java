/*
 * Replacement of MMKV (com.tencent:mmkv): its native library is built for Android only and can't load
 * on the JVM host. The members the app calls, kept in the app's SharedPreferences file "mmkv".
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

public final class MMKV {

    private static SharedPreferences sPreferences;
    private static MMKV sDefault;

    public static String initialize(Context context) {
        sPreferences = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
        sDefault = new MMKV();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sDefault == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return sDefault;
    }

    public boolean encode(String key, String value) {
        return sPreferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return sPreferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return sPreferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return sPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Set<String> value) {
        return sPreferences.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return encode(key, (String) null);
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    /**
     * A key last written as another type, such as an int read here or in decodeBool or
     * decodeStringSet, makes SharedPreferences throw ClassCastException in this stub; MMKV keeps
     * no type with its values and does not throw on such a read.
     */
    public String decodeString(String key, String defaultValue) {
        return sPreferences.getString(key, defaultValue);
    }

    /** Integers are kept as variable-length numbers, so an int and a long read each other. */
    public long decodeLong(String key, long defaultValue) {
        Object value = sPreferences.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = sPreferences.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        String text = sPreferences.getString(key, null);
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return sPreferences.getStringSet(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        return sPreferences.contains(key);
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = sPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public void clearAll() {
        sPreferences.edit().clear().commit();
    }
}
