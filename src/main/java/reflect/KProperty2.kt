/*
 * Extends KProperty1 with the same type parameters, declaring no further members.
 */
package reflect

interface KProperty2<T, V> : KProperty1<T, V>, KProperty<V>{

}
