/*
 * Typed read accessors for a fragment's argument Bundle. Variants with a second parameter take a
 * default value, and the long, float and double variants take that default as an int.
 */
package com.rensato.com_base.base;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 参数读取（Fragment 的 arguments）
 */
public interface ArgSource {

    Bundle getArgs();

    String getString(String key);

    String getString(String key, String defaultValue);

    ArrayList getStringArrayList(String key);

    ArrayList getParcelableList(String key);

    boolean getBooleanValue(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getIntValue(String key);

    int getInt(String key, int or);

    long getLongValue(String key);

    long getLongOr(String key, int or);

    float getFloat(String key);

    float getFloatOr(String key, int or);

    double getDouble(String key);

    double getDoubleOr(String key, int or);

    Serializable getSerializable(String key);

    Parcelable getParcelable(String key);
}
