/*
 * Shows two password rules, each with a dot icon and a text line. Assigning lengthValid updates
 * rule 1, and assigning areThereSpaces updates rule 2, by swapping the icon and the text color.
 * Both rules start in a neutral state set by init. Valid and neutral text use the same color; only
 * a failed rule changes the text to the other color.
 */
package com.pelratro.app.companion.ui.signup.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelratro.app.companion.utils.viewbinding.EagerViewBinding
import com.pelratro.app.companion.utils.viewbinding.LazyViewBinding
import app.ui.binding.PasswordHintBinding as LayoutPasswordHintViewBinding
import de.metro.alex.customer.priterix.makro.R

class PasswordHintView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * In the layout editor the binding is inflated at once. At runtime it is built by a lambda,
     * which inflates the layout into this view when the delegate asks for it.
     */
    private val binding: LayoutPasswordHintViewBinding by
        if (isInEditMode) {
            EagerViewBinding<PasswordHintView, LayoutPasswordHintViewBinding>(LayoutPasswordHintViewBinding.inflate(LayoutInflater.from(context), this, true))
        } else {
            LazyViewBinding<PasswordHintView, LayoutPasswordHintViewBinding> { _ -> LayoutPasswordHintViewBinding.inflate(LayoutInflater.from(context), this, true) }
        }

    /**
     * The initial false is stored without running the setter, so no failed icon shows at start;
     * only an explicit assignment changes rule 1.
     */
    var lengthValid = false
        set(value) {
            field = value
            if (value) showLengthValid() else if (!value) showLengthInvalid()
        }

    var areThereSpaces = false
        set(value) {
            field = value
            // The polarity is inverted compared with lengthValid: true means spaces were found, so
            // rule 2 is shown as failed, and false shows it as met.
            if (value) showSpacesInvalid() else if (!value) showNoSpaces()
        }

    init {
        // The binding is declared above this block, so its delegate already exists here. Both
        // rules are reset to the plain dot before either property is assigned.
        resetIndicators()
    }

    private fun showLengthValid() {
        binding.dot1.setBackgroundResource(R.drawable.ic_checked_green)
        binding.rule1.setTextColor(ContextCompat.getColor(binding.rule2.context, R.color.primary4_light1))
    }

    private fun showNoSpaces() {
        binding.dot2.setBackgroundResource(R.drawable.ic_checked_green)
        binding.rule2.setTextColor(ContextCompat.getColor(binding.rule2.context, R.color.primary4_light1))
    }

    private fun resetIndicators() {
        binding.dot1.setBackgroundResource(R.drawable.password_hint_dot)
        binding.rule1.setTextColor(ContextCompat.getColor(binding.rule1.context, R.color.primary4_light1))
        binding.dot2.setBackgroundResource(R.drawable.password_hint_dot)
        binding.rule2.setTextColor(ContextCompat.getColor(binding.rule2.context, R.color.primary4_light1))
    }

    private fun showLengthInvalid() {
        binding.dot1.setBackgroundResource(R.drawable.ic_icon_cancel_filled)
        binding.rule1.setTextColor(ContextCompat.getColor(binding.rule1.context, R.color.primary3))
    }

    private fun showSpacesInvalid() {
        binding.dot2.setBackgroundResource(R.drawable.ic_icon_cancel_filled)
        binding.rule2.setTextColor(ContextCompat.getColor(binding.rule2.context, R.color.primary3))
    }
}
