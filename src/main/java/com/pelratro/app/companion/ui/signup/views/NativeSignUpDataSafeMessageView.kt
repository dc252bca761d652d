/*
 * A ConstraintLayout that inflates the data-safe message layout into itself and passes taps on its
 * close icon to whatever owner callback is set.
 */
package com.pelratro.app.companion.ui.signup.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SignUpDataSafeMessageBinding

class NativeSignUpDataSafeMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onCloseClicked: (() -> Unit)? = null

    init {
        val binding = SignUpDataSafeMessageBinding.inflate(LayoutInflater.from(context), this, true)
        // The callback is read when the tap happens, so it can be assigned after construction;
        // while it is null, taps do nothing.
        binding.closeIcon.setOnClickListener { onCloseClicked?.invoke() }
    }
}
