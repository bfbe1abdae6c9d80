/*
 * A serializable holder for three untyped values and a long key; the three-argument constructor
 * sets the key to 0.
 */
package com.lx.sdk.ads;

import java.io.Serializable;

public class ValueHolder implements Serializable {
    public Object first;
    public Object second;
    public Object third;
    public long key;

    public ValueHolder(Object first, Object second, Object third) {
        this(0, first, second, third);
    }

    public ValueHolder(long key, Object first, Object second, Object third) {
        this.key = key;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The cast is unchecked, so a wrong type fails with ClassCastException where the caller
     * assigns the result, not here.
     */
    public <T> T getFirst() {
        return (T) first;
    }

    public <T> T getSecond() {
        return (T) second;
    }

    public <T> T getThird() {
        return (T) third;
    }
}
