/*
 * Linear searches over Object arrays that accept a null array and a null target. contains and the
 * two-argument forms delegate to the three-argument indexOf and lastIndexOf. A null target matches
 * null slots, any other target is compared with equals, and every miss returns -1, the value of
 * NOT_FOUND.
 */
package com.rensato.com_res.util;

import androidx.annotation.Nullable;

public class ArrayUtils {
    public static final int NOT_FOUND = -1;

    /**
     * The constructor always throws, so only the static methods can be used.
     */
    public ArrayUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean contains(@Nullable Object[] array, @Nullable Object searchItem) {
        return indexOf(array, searchItem) != -1;
    }

    public static int indexOf(@Nullable Object[] array, @Nullable Object searchItem) {
        return indexOf(array, searchItem, 0);
    }

    public static int indexOf(@Nullable Object[] array, @Nullable Object objectToFind, int startIndex) {
        if (array == null) {
            return -1;
        } else {
            // A negative start is clamped to 0. A start at or past the end runs the loop zero
            // times and returns -1.
            if (startIndex < 0) {
                startIndex = 0;
            }

            int i;
            if (objectToFind == null) {
                for (i = startIndex; i < array.length; ++i) {
                    if (array[i] == null) {
                        return i;
                    }
                }
            } else {
                for (i = startIndex; i < array.length; ++i) {
                    // equals is called on the target, not on the elements, so null elements never
                    // cause a NullPointerException.
                    if (objectToFind.equals(array[i])) {
                        return i;
                    }
                }
            }

            return -1;
        }
    }

    public static int lastIndexOf(@Nullable Object[] array, @Nullable Object searchItem) {
        // Integer.MAX_VALUE is clamped below to the last index, so the whole array is searched
        // from the end.
        return lastIndexOf(array, searchItem, Integer.MAX_VALUE);
    }

    public static int lastIndexOf(@Nullable Object[] array, @Nullable Object objectToFind, int startIndex) {
        if (array == null) {
            return -1;
        } else if (startIndex < 0) {
            return -1;
        } else {
            // For an empty array, start becomes -1, the loop is skipped and -1 is returned.
            if (startIndex >= array.length) {
                startIndex = array.length - 1;
            }

            int i;
            if (objectToFind == null) {
                for (i = startIndex; i >= 0; --i) {
                    if (array[i] == null) {
                        return i;
                    }
                }
            } else {
                for (i = startIndex; i >= 0; --i) {
                    if (objectToFind.equals(array[i])) {
                        return i;
                    }
                }
            }

            return -1;
        }
    }
}
