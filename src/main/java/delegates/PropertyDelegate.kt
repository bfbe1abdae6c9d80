/*
 * Read-only delegate contract whose getValue, unlike ReadOnlyProperty's, is not declared operator.
 */
package delegates

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
interface PropertyDelegate<in T, out D> {

    fun getValue(thisRef: T, property: KProperty<*>): D
}
