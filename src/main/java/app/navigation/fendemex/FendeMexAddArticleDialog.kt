/*
 * Shows the article held in the fragment arguments with its description and a quantity stepper.
 * Stepper changes write the new amount onto that article object and record increases and decreases
 * through AddToBasketTracker. Either button dismisses the dialog and then runs its caller
 * callback, which takes no arguments. The article survives recreation through the arguments
 * bundle, while the callbacks live only on the instance.
 */
package app.navigation.fendemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.setDialogSize
import app.fendemex.viewmodels.AddToBasketTracker
import app.ui.binding.FendeMexAddArticleDialogBinding
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Modal dialog for adding a scanned article. The callbacks are set through show(), and again
 * through reattach() when the system has restored the dialog without them.
 */
class FendeMexAddArticleDialog : DialogFragment() {
    private lateinit var binding: FendeMexAddArticleDialogBinding

    /**
     * Both stay null after the system recreates the dialog until reattach sets them; a null
     * callback makes its click only dismiss.
     */
    private var onAddToBasketClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    /**
     * Created on first use, which is the appear tracking in onViewCreated.
     */
    private val viewModel: AddToBasketTracker by lazy { getViewModel<AddToBasketTracker>() }

    /**
     * Null until bindArticle runs, so amount changes before then update nothing but the button
     * state.
     */
    private var article: FendeMexArticle? = null

    private fun bindArticle() {
        // If the argument is missing or is not a FendeMexArticle, article stays null and no view
        // is bound.
        article = arguments?.getSerializable(ARTICLE_EXTRA) as? FendeMexArticle
        article?.let { currentArticle ->
            binding.descriptionTextView.text = currentArticle.description
            // When quantity changes are not allowed the stepper is removed from the layout, so the
            // amount stays as passed in.
            binding.customStepper.visibility = if (currentArticle.isQuantityChangeAllowed) View.VISIBLE else View.GONE
        }
    }

    private fun updateAmount(value: Int?) {
        // A null value from the stepper disables the add button and leaves the stored amount
        // untouched.
        binding.addToBasketButton.isEnabled = value != null
        value?.let {
            // The comparison runs before the overwrite so only a real change is tracked: with
            // amount 2, a value of 3 tracks an increase and stores 3, and a second 3 tracks
            // nothing.
            article?.let { currentArticle ->
                if (currentArticle.amount < it) {
                    viewModel.trackQuantityIncrease()
                } else if (currentArticle.amount > it) {
                    viewModel.trackQuantityDecrease()
                }
            }
            article?.amount = it
        }
    }

    private fun handleAddToBasketClick(view: View) {
        dismissAllowingStateLoss()
        onAddToBasketClick?.invoke()
    }

    private fun handleCancelClick(view: View) {
        dismissAllowingStateLoss()
        onCancelClick?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside taps cannot close it, so it is closed through its two buttons.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FendeMexAddArticleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.trackDisappear()
    }

    override fun onResume() {
        super.onResume()
        // The size is set here because the dialog window exists by resume; full width, height
        // wrapping the content.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackAppear()
        binding.customStepper.onAmountChanged = ::updateAmount
        binding.addToBasketButton.setOnClickListener(::handleAddToBasketClick)
        binding.cancelButton.setOnClickListener(::handleCancelClick)
        // Runs after inflation because it writes into the bound views.
        bindArticle()
    }

    companion object {
        private const val TAG = "FendeMexAddArticleDialog"
        private const val ARTICLE_EXTRA = "article_extra"

        fun show(
            fragmentManager: FragmentManager,
            article: FendeMexArticle,
            onAddToBasketClick: () -> Unit,
            onCancelClick: () -> Unit
        ) {
            FendeMexAddArticleDialog().apply {
                arguments = Bundle().also {
                    // The article is put in the arguments so it is restored with the dialog; the
                    // callbacks cannot go into the bundle and are set on the instance instead.
                    it.putSerializable(ARTICLE_EXTRA, article)
                }
                this.onAddToBasketClick = onAddToBasketClick
                this.onCancelClick = onCancelClick
            }.show(fragmentManager, TAG)
        }

        /**
         * Hands the callbacks to a dialog that the system restored with the screen (rotation), which
         * has lost them; returns whether there is one.
         */
        fun reattach(fragmentManager: FragmentManager, onAddToBasketClick: () -> Unit, onCancelClick: () -> Unit): Boolean {
            // Returns false when no fragment is registered under the tag or it is of another
            // class.
            val dialog = fragmentManager.findFragmentByTag(TAG) as? FendeMexAddArticleDialog ?: return false
            dialog.onAddToBasketClick = onAddToBasketClick
            dialog.onCancelClick = onCancelClick
            return true
        }
    }
}
