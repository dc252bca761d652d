/*
 * A Koin qualifier that wraps a string. Equality, hash code and string form all come from the text
 * alone, so separate instances holding equal text match.
 */
package app.value

import org.koin.core.qualifier.Qualifier

class StringValue(override val value: String) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
