/*
 * Operator contract that lets an object serve as a val delegate through getValue.
 */
package delegates

import kotlin.reflect.KProperty

public interface ReadOnlyProperty<in T, out V> {

    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
