/*
 * Holds positional values and returns them by index with an unchecked cast. An index past the end
 * throws NoParameterFoundException. A wrong type only fails where the caller uses the value.
 */
package koin.parameters

import org.koin.core.error.NoParameterFoundException

class InjectionParameters(
    private vararg val values: Any?
) {

    @Suppress("UNCHECKED_CAST")
    private fun <T> valueAt(index: Int): T {
        if (values.size <= index)
            throw NoParameterFoundException("Can't get parameter value #$index from $this")
        val value = values[index]
        return value as T
    }

    fun <T> firstValue(): T = valueAt(0)

    fun <T> secondValue(): T = valueAt(1)

    fun <T> thirdValue(): T = valueAt(2)

    companion object
}
