/*
 * Radix validation and character helpers built on java.lang.Character.
 */
package text.regex

internal object CharUtils {
    fun Int.checkRadix(): Int {
        require(this in Character.MIN_RADIX..Character.MAX_RADIX) {
            "radix $this was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        }
        return this
    }

    /**
     * Returns -1 when the char is not a digit in the radix.
     */
    fun Char.digitOf(radix: Int): Int = Character.digit(this, radix)

    fun Char.isBlankChar() = Character.isWhitespace(this) || Character.isSpaceChar(this)
}
