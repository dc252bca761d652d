/*
 * Full-area placeholder that shows one of three states, each with an animation, a message and
 * usually a button, then becomes visible and plays the animation. The empty state uses the
 * animation, title and button text from XML attributes. The error and no-connection states use
 * fixed resources and share errorAction. currentState records the last state shown and stays null
 * until a show method runs.
 */
package com.pelratro.app.companion.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelratro.app.companion.R.styleable
import app.ui.binding.EmptyStateBinding
import com.pelratro.app.companion.utils.viewbinding.DirectViewBinding
import com.pelratro.app.companion.utils.viewbinding.LazyViewBinding
import com.pelratro.app.companion.utils.viewbinding.ViewBindingProperty
import de.metro.alex.customer.priterix.makro.R
import androidx.core.view.isVisible
import app.extensions.setOnClick

class EmptyState(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    enum class State {
        EMPTY,
        ERROR,
        NO_CONNECTION
    }

    // states
    private var currentState: State? = null

    fun getCurrentState() = currentState

    // xml
    @RawRes
    private var animationRes = R.raw.lottie_emptystate_general
    /**
     * Default title, replaced by the XML title attribute or by formatTitle.
     */
    private var title: String = context.getString(R.string.Promotions_Error_Empty_Title)
    private var buttonText: String? = null

    // view binding
    private val viewBindingDelegate: ViewBindingProperty<EmptyState, EmptyStateBinding> =
        if (isInEditMode) {
            DirectViewBinding(EmptyStateBinding.bind(this))
        } else {
            // Outside the layout editor, the binding is built from this lambda rather than here,
            // so it can happen after init has inflated the layout into this view.
            LazyViewBinding { viewGroup: ViewGroup -> EmptyStateBinding.bind(viewGroup) }
        }

    private val viewBinding by viewBindingDelegate

    var emptyAction: ((View) -> Unit)? = null
    var errorAction: ((View) -> Unit)? = null

    init {
        init(attrs)
    }

    private fun showAndPlay() {
        isVisible = true
        viewBinding.emptyStateAnimationView.playAnimation()
    }

    private fun init(attrs: AttributeSet) {
        // Inflated with attachToRoot, so the layout's views become children of this view, where
        // the binding looks them up.
        LayoutInflater.from(context).inflate(R.layout.empty_state, this, true)

        context.theme.obtainStyledAttributes(
            attrs,
            styleable.EmptyState,
            0, 0
        ).apply {
            try {
                // indices into the EmptyState styleable
                animationRes = getResourceId(2, R.raw.lottie_emptystate_general)
                getString(1)?.let { title = it }
                getString(0)?.let { buttonText = it }
            } finally {
                recycle()
            }
        }
    }

    fun showEmptyState() {
        currentState = State.EMPTY

        viewBinding.run {
            emptyStateAnimationView.setAnimation(animationRes)
            emptyStateTextView.text = title

            // Without XML button text, the button is hidden with INVISIBLE, so it still keeps its
            // space in the layout.
            if (buttonText != null) {
                emptyStateButton.isVisible = true
                emptyStateButton.text = buttonText
                emptyAction?.let(emptyStateButton::setOnClick)
            } else {
                emptyStateButton.visibility = INVISIBLE
            }
        }

        showAndPlay()
    }

    fun showErrorState() {
        currentState = State.ERROR

        viewBinding.run {
            emptyStateAnimationView.setAnimation(R.raw.lottie_emptystate_general)
            emptyStateTextView.text = context.getString(R.string.Promotions_Error_Empty_Title)
            emptyStateButton.isVisible = true
            emptyStateButton.text = context.getString(R.string.General_Refresh)
            // Both error states wire the same errorAction to the button; emptyAction is used only
            // in the empty state.
            errorAction?.let(emptyStateButton::setOnClick)
        }

        showAndPlay()
    }

    fun showNoConnectionState() {
        currentState = State.NO_CONNECTION

        viewBinding.run {
            emptyStateAnimationView.setAnimation(R.raw.lottie_emptystate_connection)
            emptyStateTextView.text = context.getString(R.string.General_Error_CantConnectToServer_Header)
            emptyStateButton.isVisible = true
            emptyStateButton.text = context.getString(R.string.General_Error_TryAgain)
            errorAction?.let(emptyStateButton::setOnClick)
        }

        showAndPlay()
    }

    /**
     * Only updates the stored title, which appears on the next showEmptyState call; the error
     * states keep their fixed texts.
     */
    fun formatTitle(@StringRes resource: Int, replacement: String) {
        title = context.getString(resource, replacement)
    }
}
