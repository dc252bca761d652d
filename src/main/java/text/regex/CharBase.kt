package text.regex

internal object CharBase {
    /**
     * Returns the decimal digit value of [char].
     *
     * @throws IllegalArgumentException if [char] is not a decimal digit character.
     */
    fun decimalDigitOf(char: Char): Int {
        // Character.digit also accepts non-ASCII Unicode decimal digits.
        val digit = CharUtils.run { char.digitOf(10) }
        if (digit >= 0) return digit
        throw IllegalArgumentException("Char $char is not a decimal digit")
    }

    fun equalsIgnoreCase(c: Char, other: Char, ignoreCase: Boolean): Boolean {
        if (c == other) return true
        if (!ignoreCase) return false

        // The lowercase forms are compared after the uppercase ones. This matches letters whose
        // uppercase forms differ but whose lowercase forms agree.
        val upper = Character.toUpperCase(c)
        val otherUpper = Character.toUpperCase(other)
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
    }
}
