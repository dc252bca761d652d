/*
 * Collects the cardholder's first and last name for a card number passed in the navigation
 * arguments. Each keystroke clears that field's error and sends the text to the view model, and
 * the continue button submits both names. The view model answers through LiveData: field errors
 * and length limits, the continue button's enabled state, loading, toasts and navigation to either
 * the confirmation or the card block screen. Most of these are one-shot events read with
 * getContentIfNotHandled. Screen tracking follows the fragment instance through onCreate and
 * onDestroy.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.AddCardBinding2 as FragmentSignUpAddNameBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.brasanor.AddNameFragmentArgs
import app.brasanor.AddNameFragmentDirections
import app.businesscard.AddNamesViewModel

class AddNameFragment : BaseFragment(R.layout.fragment_sign_up_add_name) {

    private val binding by viewBinding(FragmentSignUpAddNameBinding::bind)

    private val navArgs by navArgs<AddNameFragmentArgs>()

    /**
     * A null card number reaches the view model as an empty string.
     */
    private val viewModel by viewModel<AddNamesViewModel> {
        parametersOf(navArgs.cardNumber.orEmpty())
    }

    override fun initViews() {
    }

    override fun getSubscriptions(): List<Disposable> {
        return emptyList()
    }

    /**
     * Tracked on the fragment instance rather than on its view, so recreating the view while the
     * fragment is on the back stack is not reported again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackScreenShown()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackScreenHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress is set to 66 only when a card number was passed; otherwise the bar keeps
        // its layout value.
        if (navArgs.cardNumber != null) {
            binding.progressAddCard.setProgress(66)
        }

        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the old error as soon as the user edits, so only the view model's next
                // verdict is shown.
                binding.firstNameInput.error = null
                viewModel.onFirstNameChanged(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.lastNameInput.error = null
                viewModel.onLastNameChanged(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.continueButton.setOnClickListener {
            hideKeyboard(activity)
            viewModel.submitNames()
        }

        binding.toolbar.setNavigationOnClickListener {
            hideKeyboard(activity)
            navigateUp2()
        }

        // Called after the listeners are installed, so any state the view model pushes in response
        // finds the views already wired.
        viewModel.onViewReady()
    }

    override fun onBeforeViewCreated() {
        // Event-wrapped values are consumed once, so an error already shown is not shown again
        // when the observer is attached again.
        viewModel.firstNameError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                binding.firstNameInput.error = getString(it)
            }
        }

        viewModel.firstNameLimit.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // The emitted limit is the format argument of the too-long message; if it emits
                // 30, the message reads with 30 in it.
                binding.firstNameInput.error = getString(
                    R.string.AddCard_Cardholder_FirstName_TooLong,
                    it,
                )
            }
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                binding.lastNameInput.error = getString(it)
            }
        }

        viewModel.lastNameLimit.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                binding.lastNameInput.error = getString(
                    R.string.AddCard_Cardholder_LastName_TooLong,
                    it,
                )
            }
        }

        viewModel.cardAdded.observe(viewLifecycleOwner) {
            // The confirmation screen receives the card number, empty if none was passed, together
            // with the added card.
            it.getContentIfNotHandled()?.let { card ->
                navigateWithDirections(AddNameFragmentDirections.actionToAddCardConformation(navArgs.cardNumber.orEmpty(), card))
            }
        }

        // continueEnabled and loading are plain state, not events, so their latest values are
        // applied again each time they are observed.
        viewModel.continueEnabled.observe(viewLifecycleOwner) {
            binding.continueButton.isEnabled = it
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.lottieProgress.show(it)
        }

        viewModel.intEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // The event payload is a string resource ID, resolved just before the toast is
                // shown.
                Toast.makeText(requireContext(), requireContext().getString(it), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        viewModel.navigateToCardBlock.observe(viewLifecycleOwner) {
            // The payload is not used; any unhandled event leads to the card block screen.
            it.getContentIfNotHandled()?.let {
                navigateWithDirections(AddNameFragmentDirections.actionAddNameFragmentToAddCardBlockFragment())
            }
        }
    }
}
