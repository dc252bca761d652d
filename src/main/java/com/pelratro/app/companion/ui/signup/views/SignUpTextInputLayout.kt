/*
 * A text input layout whose helper text appears only while its EditText has focus. Gaining focus
 * clears any error and reapplies the last helper text given. Focus changes are also forwarded to
 * the optional onFocusChanged callback. setInputMask can add input masking, which reports the
 * unmasked value to a caller callback.
 */
package com.pelratro.app.companion.ui.signup.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import mask.MaskTextWatcher
import masking.MaskInstaller
import app.user.Masks

class SignUpTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    var onFocusChanged: ((View, Boolean) -> Unit)? = null
    /**
     * This caches the last value passed to setHelperText, so it can be shown again each time the
     * field gains focus.
     */
    private var helperText: CharSequence? = null

    init {
        // The helper text stays hidden until the first focus gain turns it on.
        isHelperTextEnabled = false

        // The EditText is a child that is added after the constructor runs. Attaching the listener
        // therefore waits for a layout pass, when the child can exist.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            attachFocusListener()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself before attaching the focus listener, so the
                    // attach runs on the first layout change only.
                    v.removeOnLayoutChangeListener(this)
                    attachFocusListener()
                }
            })
        }
    }

    private fun onEditTextFocusChanged(v: View, hasFocus: Boolean) {
        onFocusChanged?.invoke(v, hasFocus)
        // Show helper text only when the field is focussed
        isHelperTextEnabled = hasFocus
        // When field is focussed removes the error message and displays the regular helper text
        if (hasFocus) {
            error = null
            setHelperText(helperText)
        }
    }

    /**
     * If there is no EditText, nothing is installed. Otherwise the focus listener is set on the
     * object that install returns, and its focus changes go through onEditTextFocusChanged.
     */
    fun setInputMask(masks: Masks, valueCallback: ((String) -> Unit)?) {
        editText?.let {
            MaskInstaller.install(it, masks.primary, masks.affine, MaskListener(valueCallback))
                .setOnFocusChangeListener(::onEditTextFocusChanged)
        }
    }

    /**
     * The value is stored as well as applied, so a later focus gain restores it.
     */
    override fun setHelperText(helperText: CharSequence?) {
        super.setHelperText(helperText)
        this.helperText = helperText
    }

    private fun attachFocusListener() {
        editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onEditTextFocusChanged(v, hasFocus)
        }
    }

    private class MaskListener(
        private val onMaskFilled: ((String) -> Unit)?
    ) : MaskTextWatcher.ValueListener {

        /**
         * The callback gets the extracted value on every text change, whether or not the mask is
         * filled.
         */
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            onMaskFilled?.invoke(extractedValue)
        }
    }
}
