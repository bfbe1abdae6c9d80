/*
 * Replacement of GsonFactory (com.hjq.gson.factory, not served): the builder the app calls.
 */
package com.hjq.gson.factory;

import com.google.gson.GsonBuilder;

public final class GsonFactory {

    public static GsonBuilder newGsonBuilder() {
        // A plain GsonBuilder, without the lenient type adapters GsonFactory registers.
        return new GsonBuilder();
    }
}
