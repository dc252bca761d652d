/*
 * Custom layout that inflates the login suggestion layout into itself and forwards taps on its
 * login and hide-for-now buttons to two optional callbacks set by the owner. Listeners are
 * attached in init, which reads binding, so the layout must be available during construction.
 */
package com.pelratro.app.companion.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutLoginSuggestionBinding
import com.pelratro.app.companion.utils.viewbinding.FixedViewBindingProperty
import com.pelratro.app.companion.utils.viewbinding.LazyViewBindingProperty
import com.pelratro.app.companion.utils.viewbinding.ViewBindingProperty

class LoginSuggestionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * In the layout editor preview the binding is inflated eagerly and wrapped as fixed. Otherwise
     * the inflate lambda, which gets the view itself as parent, is handed to the lazy property.
     */
    private val bindingDelegate: ViewBindingProperty<LoginSuggestionView, LayoutLoginSuggestionBinding> =
        when {
            isInEditMode -> {
                val binding = LayoutLoginSuggestionBinding.inflate(LayoutInflater.from(context), this, true)
                FixedViewBindingProperty(binding)
            }
            else -> {
                LazyViewBindingProperty { view -> LayoutLoginSuggestionBinding.inflate(LayoutInflater.from(context), view, true) }
            }
        }
    private val binding by bindingDelegate

    /**
     * Both callbacks may stay null, in which case a tap does nothing.
     */
    var onLoginClicked: (() -> Unit)? = null
    var onHideClicked: (() -> Unit)? = null

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.loginButton.setOnClickListener { handleLoginClick(it) }
        binding.hideForNowButton.setOnClickListener { handleHideClick(it) }
    }

    private fun handleLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onLoginClicked?.invoke()
    }

    private fun handleHideClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onHideClicked?.invoke()
    }
}
