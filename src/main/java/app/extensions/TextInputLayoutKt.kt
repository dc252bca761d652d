package app.extensions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.clearError() {
    if (error != null) {
        error = null
    }
}

fun TextInputLayout.showErrorMessage(message: String) {
    // Force the error text to update
    error = null
    error = message
}

fun TextInputLayout.showErrorResource(@StringRes stringResId: Int) {
    error = context.getString(stringResId)
    // Disabling the Error icon
    errorIconDrawable = null
}

fun TextInputLayout.showErrorMessageWithoutIcon(message: String) {
    // Force the error text to update
    error = null
    error = message
    errorIconDrawable = null
}

/**
 * A single space puts the layout into its error state with no readable message.
 */
fun TextInputLayout.showErrorWithoutText() {
    // Force the error text view to appear
    error = " "
    // Hide the view added for the error text
    if (childCount == 2) {
        // Treats the second child as the error view only when exactly two children exist;
        // otherwise it stays visible.
        getChildAt(1).setVisible(false)
    }
}

/**
 * Sets OnEditorActionListener to [onSearch].
 *
 * @param onSearch Search callback.
 *
 */
fun TextInputLayout.setOnImeSearchListener(onSearch: (() -> Boolean)?) {
    // Replaces any editor-action listener, including one from setOnImeNextListener; does nothing
    // without an edit text.
    editText?.setOnEditorActionListener { textView, actionId, keyEvent ->
        handleImeSearch(onSearch, textView, actionId, keyEvent)
    }
}

private fun handleImeSearch(onSearch: (() -> Boolean)?, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
    // Other actions, or a null callback, return false so default handling continues.
    return actionId == EditorInfo.IME_ACTION_SEARCH && onSearch?.invoke().orFalse()
}


/**
 * Sets OnEditorActionListener to [onNext].
 *
 * @param onNext Next callback.
 *
 */
fun TextInputLayout.setOnImeNextListener(onNext: (() -> Boolean)?) {
    editText?.setOnEditorActionListener { textView, actionId, keyEvent ->
        handleImeNext(onNext, textView, actionId, keyEvent)
    }
}

private fun handleImeNext(onNext: (() -> Boolean)?, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
    return actionId == EditorInfo.IME_ACTION_NEXT && onNext?.invoke().orFalse()
}
