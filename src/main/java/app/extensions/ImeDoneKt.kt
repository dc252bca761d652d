package app.extensions

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** Runs [block] when the keyboard's Done action is pressed in this field. */
fun TextView.onImeDone(block: () -> Unit) = setOnEditorActionListener { _, actionId, _ ->
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        block()
        true
    } else {
        false
    }
}
