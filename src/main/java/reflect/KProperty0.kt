/*
 * Property without a receiver, read through get or by invoking it.
 */
package reflect

interface KProperty0<out V> : KProperty<V>, Function0<V> {
    fun get(): V
}
