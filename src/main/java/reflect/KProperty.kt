/*
 * Property seen as a callable returning V; it declares no members itself.
 */
package reflect

interface KProperty<out V> : KCallable<V>
