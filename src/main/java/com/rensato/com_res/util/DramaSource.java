/*
 * Maps each drama source to an int code read through getSource: CSJ is 1, KS is 2.
 */
package com.rensato.com_res.util;

/**
 * 片源：穿山甲短剧与快手短剧
 */
public enum DramaSource {
    CSJ(1),
    KS(2);

    private final int source;

    DramaSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
