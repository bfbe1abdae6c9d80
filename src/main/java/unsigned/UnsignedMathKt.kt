/*
 * Divides and takes remainders treating Int and Long bits as unsigned, through the JDK helpers;
 * uintDivide(-1, 2) reads -1 as 4294967295 and returns 2147483647.
 */
package unsigned

@SinceKotlin("1.5")
inline fun uintDivide(a: Int, b: Int): Int =
    java.lang.Integer.divideUnsigned(a, b)

@SinceKotlin("1.5")
inline fun ulongDivide(a: Long, b: Long): Long =
    java.lang.Long.divideUnsigned(a, b)

@SinceKotlin("1.5")
inline fun uintRemainder(a: Int, b: Int): Int =
    java.lang.Integer.remainderUnsigned(a, b)

@SinceKotlin("1.5")
inline fun ulongRemainder(a: Long, b: Long): Long =
    java.lang.Long.remainderUnsigned(a, b)
