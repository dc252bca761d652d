/*
 * Runs a sign-up screen. Text and focus changes from the email and password fields go into
 * RegistrationViewModel, and LiveData observers set up in onBeforeViewCreated draw its validation,
 * loading, error and navigation events back onto the binding. A global-layout listener is attached
 * in onResume and removed in onPause; it hides the logo while the soft keyboard fills the window,
 * and otherwise restores the visibility LogoUpdateTask last worked out from whether the
 * registration button fits in the scroll view. A login prompt dialog sends the user to login,
 * either forward or back to the caller, depending on the source flags read from the activity
 * intent.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.SignUpBinding2 as RegistrationFragmentBinding
import com.pelratro.app.companion.ui.login.LoginActivity
import app.signup2.RegistrationFlowState as RegistrationSource
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.companion.AppBuildConfig
import app.companion.AppDialog as DialogBuilder
import de.metro.alex.customer.priterix.makro.R
import app.extensions.clearError
import app.extensions.dpToPx
import app.extensions.dpToPxWith
import app.extensions.linkifyUrls
import app.extensions.showErrorMessage
import app.brasanor.RegistrationFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.disposables.Disposable
import app.businesscard.RegistrationViewModel
import app.extensions.isVisibleIn
import app.extensions.setVisible

class RegistrationFragment : BaseFragment(R.layout.registration_fragment) {

    private val viewModel: RegistrationViewModel by viewModel()

    private val binding: RegistrationFragmentBinding by viewBinding { RegistrationFragmentBinding.bind(it.requireView()) }

    /**
     * Read again from the activity intent on every access; the cast throws if the "source_extra"
     * extra is missing or of another type, so the activity must be started with it.
     */
    private val registrationSource: RegistrationSource
        get() = requireActivity().intent.getSerializableExtra("source_extra") as RegistrationSource

    /**
     * Holds the last decision of LogoUpdateTask, so closing the keyboard brings the logo back only
     * if the button fit inside the scroll view.
     */
    private var logoVisible = true

    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Evaluated once, on first use in onCreate; true when the flow does not continue an earlier
     * registration.
     */
    private val isFromOtherSource by lazy { !registrationSource.continueRegistration }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onCreateAccountShown in onDestroy, so both tracking calls fire only for
        // flows that are not continuing a registration.
        if (isFromOtherSource) viewModel.onCreateAccountEntered()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFromOtherSource) viewModel.onCreateAccountShown()
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed here to balance its addition in onResume, so exactly one
        // instance stays attached across pause and resume cycles.
        inputMethodManager.hideSoftInputFromWindow(binding.passwordInput.windowToken, 0)
        binding.formContainer.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        binding.formContainer.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // The view model hears that email editing is done before focus moves on;
                    // returning true consumes the action so the IME default does not also run.
                    viewModel.onEmailEditingDone()
                    binding.passwordEditText.requestFocus()
                    true
                }
                else -> false
            }
        }

        // Runs once, just before the button is first drawn, when its laid-out position is known
        // and visibility in the scroll view can be tested.
        OneShotPreDrawListener.add(binding.registrationButton,
            LogoUpdateTask(binding.registrationButton))

        binding.emailEditText.setOnFocusChangeListener { _, hasFocus: Boolean ->
            viewModel.onEmailFocusChanged(hasFocus)
            if (hasFocus) binding.scrollView.scrollTo(0, binding.emailInput.top)
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke clears any error set by showEmailError before the new text
                // reaches the view model, so an old message disappears as soon as the user types.
                binding.emailInput.clearError()
                binding.emailInput.isErrorEnabled = false
                viewModel.setEmail(s)
            }
        })

        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus: Boolean ->
            viewModel.onTermsChecked(hasFocus)
        }

        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done only closes the keyboard; registration starts only from the button.
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard(requireActivity())
                    true
                }
                else -> false
            }
        }

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setPassword(s)
            }
        })

        binding.registrationButton.setOnClickListener {
            hideKeyboard(requireActivity())
            viewModel.onRegisterClicked()
        }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.trackRegisterCancel()
            requireActivity().finish()
        }

        // Without LinkMovementMethod the spans made by linkifyUrls would not receive clicks.
        binding.conditionsText.movementMethod = LinkMovementMethod.getInstance()
        val string = getString(viewModel.legalStringRes, getString(R.string.General_Register))
        binding.conditionsText.text = string.linkifyUrls {
            // Each link click is reported to the view model and then opened in a browser.
            viewModel.onLegalLinkClicked(it.url)
            openUrlInBrowser(it.url)
        }
    }

    override fun onBeforeViewCreated() {
        // Tied to viewLifecycleOwner, so observers stop with the view and are registered afresh
        // for a new view.
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showEmailError)
        viewModel.loginPrompt.observe(viewLifecycleOwner, ::showAlreadyRegisteredDialog)
        viewModel.passwordLengthValid.observe(viewLifecycleOwner) { binding.passwordHint.lengthValid = it }
        viewModel.passwordHasSpaces.observe(viewLifecycleOwner) {
            binding.passwordHint.areThereSpaces = it
        }
        // Here the submit flag only sizes the password hint; the button's enabled state comes from
        // loading alone.
        viewModel.submitEnabledLive.observe(viewLifecycleOwner, ::onPasswordHintToggled)

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressView.show(it)
            binding.registrationButton.isEnabled = !it
        }

        viewModel.intEvent.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields the message once, so a redelivered event does not show
            // the snackbar again.
            it.getContentIfNotHandled()?.let { intRes ->
                Snackbar.make(binding.formContainer, intRes, Snackbar.LENGTH_SHORT).show()
            }
        }

        viewModel.registerResult.observe(viewLifecycleOwner) {
            // Same one-shot event check, so a redelivered result does not navigate to the add-card
            // screen twice.
            if (it.getContentIfNotHandled() != null) {
                navigateWithDirections(RegistrationFragmentDirections.actionRegistrationFragmentToAddCardFragment())
            }
        }

        viewModel.emailChecking.observe(viewLifecycleOwner) {
            binding.emailValidationSpinner.isVisible = it
        }
    }

    override fun initViews() {
        // no op
    }

    override fun getSubscriptions() = emptyList<Disposable>()

    private fun showEmailError(@StringRes errorMessageRes: Int) {
        binding.emailInput.showErrorMessage(getString(errorMessageRes))
    }

    /**
     * Lazy so the same instance is added and removed. Example: root 2000 px tall and container
     * 1300 px gives 700 px; at 3x density the 200 dp limit is 600 px, so the keyboard counts as
     * shown and the logo is hidden.
     */
    private val keyboardListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            val heightDiff = binding.formContainer.rootView.height - binding.formContainer.height
            if (heightDiff > Resources.getSystem().displayMetrics.dpToPxWith(200)) {
                // keyboard shown
                hideLogo()
            } else {
                // keyboard not shown
                scheduleLogoUpdate()
            }
        }
    }

    private fun scheduleLogoUpdate() {
        with(binding) {
            // Posted so the change is applied after the current layout pass instead of inside the
            // layout callback.
            logo.post { logo.setVisible(logoVisible) }
        }
    }

    private fun hideLogo() {
        binding.logo.setVisible(false)
    }

    /**
     * Saves the result in logoVisible and also applies it at once, so later keyboard closings
     * reuse it.
     */
    internal inner class LogoUpdateTask(private val view: View) : Runnable {
        override fun run() {
            if (view.isVisibleIn(binding.scrollView)) {
                logoVisible = true
                binding.logo.setVisible(true)
            } else {
                logoVisible = false
                binding.logo.setVisible(false)
            }
        }
    }

    private fun onPasswordHintToggled(submitEnabled: Boolean) {
        // Expands the hint to 90 dp when submit is enabled and collapses it to 0 otherwise, by
        // changing the existing layout params.
        binding.passwordHint.layoutParams.height = if (submitEnabled) dpToPx(90) else dpToPx(0)
    }

    private fun finishWithResult() {
        // loginForward wins when both flags are set; if neither is set nothing happens and the
        // activity stays open.
        if (registrationSource.loginForward) {
            val intent = Intent(activity, LoginActivity::class.java).apply {
                putExtra("SourceForTracking", Feature.Signup.key)
                putExtra("login_extra", viewModel.emailText)
            }
            startActivity(intent)
            requireActivity().finish()
        } else if (registrationSource.loginBackward) {
            // The caller receives result code 1456 with the entered email under "login_extra".
            requireActivity().setResult(
                1456,
                Intent().apply {
                    putExtra("login_extra", viewModel.emailText)
                }
            )
            requireActivity().finish()
        }
    }

    private fun showAlreadyRegisteredDialog(noArg: Unit) {
        // The positive button runs finishWithResult and then tracks the login choice, the negative
        // one cancels and tracks the cancel, and the show and dismiss listeners bracket the prompt
        // for tracking.
        DialogBuilder(requireContext())
            .setTitleFormatted(R.string.SignUp_AlreadyRegistered_Title)
            .setTitleColor(R.color.primary4)
            .setBody(getString(R.string.SignUp_AlreadyRegistered_Body, AppBuildConfig.instance.flavorName))
            .setBodyColor(R.color.primary4_light1)
            .setPositiveButtonStyled(
                R.string.General_Login,
                R.color.brand1, {
                finishWithResult()
                viewModel.trackLoginPromptLogin()
            })
            .setNegativeButtonStyled(
                R.string.General_Cancel,
                R.color.brand1, { dialog, _ ->
                dialog.cancel()
                viewModel.trackLoginPromptCancel()
            })
            .setOnDismissListener { viewModel.onLoginPromptShown() }
            .setOnShowListener { viewModel.onLoginPromptEntered() }
            .show()
    }
}
