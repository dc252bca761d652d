// Stand-in for the input-mask library's text watcher (RedMadRobot input-mask notation), which no
// registry here serves: it formats an EditText's text with a primary mask or the affine mask that
// fits the input best, and reports the extracted value to a ValueListener.
package mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Reformats the whole text after each change and always moves the caret to its end, whereas the
 * input-mask library places the caret by where the edit happened.
 */
class MaskTextWatcher(
    private val editText: EditText,
    primaryFormat: String,
    affineFormats: List<String>,
    private val listener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /** One mask element: a slot taking a kind of character, a fixed character, or a separator. */
    private class Token(val kind: Char, val char: Char = ' ')

    private val masks = (listOf(primaryFormat) + affineFormats).map(::parse)
    private var editing = false

    private fun parse(format: String): List<Token> {
        val tokens = mutableListOf<Token>()
        var mode = ' '
        for (c in format) when {
            c == '[' || c == '{' -> mode = c
            c == ']' || c == '}' -> mode = ' '
            mode == '[' -> tokens += Token(c)
            mode == '{' -> tokens += Token('F', c)
            else -> tokens += Token('S', c)
        }
        return tokens
    }

    private fun fits(kind: Char, c: Char) = when (kind) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    private class Result(val formatted: String, val extracted: String, val filled: Boolean, val affinity: Int)

    private fun apply(tokens: List<Token>, input: String): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var affinity = 0
        var t = 0
        while (t < tokens.size && i < input.length) {
            val token = tokens[t]
            when (token.kind) {
                'S', 'F' -> {
                    formatted.append(token.char)
                    if (token.kind == 'F') extracted.append(token.char)
                    if (input[i] == token.char) i++
                    t++
                }
                else -> {
                    val c = input[i++]
                    if (fits(token.kind, c)) {
                        formatted.append(c); extracted.append(c); affinity++; t++
                    } else if (!c.isWhitespace()) affinity--
                }
            }
        }
        affinity -= input.length - i
        val filled = tokens.drop(t).none { it.kind == '0' || it.kind == 'A' || it.kind == '_' }
        return Result(formatted.toString(), extracted.toString(), filled, affinity)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val input = s.toString()
        val best = masks.map { apply(it, input) }.maxByOrNull { it.affinity } ?: return
        if (best.formatted != input) {
            editing = true
            editText.setText(best.formatted)
            editText.setSelection(best.formatted.length)
            editing = false
        }
        listener?.onTextChanged(best.filled, best.extracted, best.formatted)
    }
}
