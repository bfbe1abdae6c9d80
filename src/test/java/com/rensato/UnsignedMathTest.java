/*
 * -1 reads as all ones. As an unsigned int it is 4294967295, so halved it gives Integer.MAX_VALUE
 * with remainder 1. As an unsigned long it is 18446744073709551615, which leaves remainder 5 when
 * divided by 10.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unsigned.UnsignedMathKtKt;

/** Division and remainder read their operands as unsigned. */
public class UnsignedMathTest {

    @Test
    public void negativeBitsCountAsLargeUnsignedValues() {
        assertEquals(Integer.MAX_VALUE, UnsignedMathKtKt.uintDivide(-1, 2));
        assertEquals(1, UnsignedMathKtKt.uintRemainder(-1, 2));
        assertEquals(Long.MAX_VALUE, UnsignedMathKtKt.ulongDivide(-1L, 2L));
        assertEquals(5L, UnsignedMathKtKt.ulongRemainder(-1L, 10L));
    }
}
