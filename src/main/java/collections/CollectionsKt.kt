/*
 * Copies any collection into a new ArrayList, keeping its iteration order.
 */
package collections

fun <T> Collection<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}
