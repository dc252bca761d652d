/*
 * Pairs a string with a caret index and a gravity that says whether the caret should autoskip or
 * autocomplete, and trim keeps the caret on the same character after whitespace is removed.
 */
package mask

class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {

    sealed class CaretGravity {
        class Autoskip(val autoskipValue: Boolean) : CaretGravity()
        class Autocomplete(val autocompleteValue: Boolean) : CaretGravity()

        /**
         * Each flag is true only for its own subclass with its value set.
         */
        val isAutoskip get() = this is Autoskip && this.autoskipValue
        val isAutocomplete get() = this is Autocomplete && this.autocompleteValue
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is CaretString &&
            this.string == other.string &&
            this.caretPosition == other.caretPosition &&
            this.caretGravity == other.caretGravity
    }

    override fun hashCode(): Int {
        var result = string.hashCode()
        result = 31 * result + caretPosition
        result = 31 * result + caretGravity.hashCode()
        return result
    }

    override fun toString(): String = "CaretString(string=$string, caretPosition=$caretPosition, caretGravity=$caretGravity)"

    fun trim(): CaretString {
        val o = string.trim()
        // l counts the leading whitespace: for "  ab " with caret 3, the result is "ab" with caret
        // 1, and a caret inside the removed text is clamped into 0..length.
        val l = string.length - string.trimStart().length
        val fIndex = (caretPosition - l).coerceIn(0, o.length)

        return CaretString(o, fIndex, caretGravity)
    }
}
