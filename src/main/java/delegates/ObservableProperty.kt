/*
 * Delegate that holds a value with hooks around each write. setValue reads the old value and asks
 * beforeChange. Only if that returns true does it store the new value and call afterChange. Reads
 * return the field as it stands.
 */
package delegates

import kotlin.reflect.KProperty

public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    @JvmField
    var value = initialValue

    /** Returning false keeps the old value and skips [afterChange]. */
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {

        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
}
