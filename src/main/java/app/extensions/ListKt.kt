/*
 * Index helpers that stay within the list bounds. For example, nextIndex(3) on size 4 gives 4,
 * coerceIndex(9) on size 4 gives 3, and negative targets give 0.
 */
package app.extensions

fun <T> List<T>.nextIndex(target: Int): Int {
    return when {
        target > 0 && target + 1 < size -> target + 1
        target > 0 && target + 1 >= size -> lastIndex + 1
        target < 0 -> 0
        else -> target + 1
    }
}

fun <T> List<T>.coerceIndex(target: Int): Int {
    return when {
        target in 1..(size - 1) -> target
        target > 0 && target >= size -> size - 1
        target < 0 -> 0
        else -> target

    }
}
