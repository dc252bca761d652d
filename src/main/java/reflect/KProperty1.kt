/*
 * Property read from a receiver T through get, invocation or its getter.
 */
package reflect

interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {
    val getter: Getter<T, V>

    fun get(receiver: T): V

    interface Getter<T, out V> : KFunction<V>, Function1<T, V>
}
