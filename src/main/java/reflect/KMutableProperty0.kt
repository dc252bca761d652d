/*
 * Receiver-less property that can be written through set as well as read.
 */
package reflect

interface KMutableProperty0<V> : KProperty0<V>, KProperty<V> {
    fun set(value: V)
}
