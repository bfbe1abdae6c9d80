package unsigned

import kotlin.q2_2
import kotlin.t_2
import mb.n_2
import sb.f_2

/**
 * Inline, so each call site receives the body directly, with arguments passed on in order.
 */
@SinceKotlin("1.5")
@q2_2(t_2::class)
@f_2
inline fun uintDivide(a: Int, b: Int): Int =
    n_2.b(a, b)

@SinceKotlin("1.5")
@q2_2(t_2::class)
@f_2
inline fun ulongDivide(a: Long, b: Long): Long =
    n_2.j(a, b)

@SinceKotlin("1.5")
@q2_2(t_2::class)
@f_2
inline fun uintRemainder(a: Int, b: Int): Int =
    n_2.n(a, b)

@SinceKotlin("1.5")
@q2_2(t_2::class)
@f_2
inline fun ulongRemainder(a: Long, b: Long): Long =
    n_2.v(a, b)
