/*
 * Runs the login screen. The fragment reads the username and password fields, checks that neither
 * is blank and hands them to LoginViewModel, then reacts to the view model's Rx streams. Those
 * streams drive the loading indicator, success, API and IDAM errors, prompts to reset the password
 * or sign up, and a country mismatch; most end in a dialog or in finishing the host activity with
 * a result. Sign-up goes to RegistrationActivity through an activity-result launcher, to
 * SignUpForkActivity, or to a configured web page. A global layout listener, attached in onResume
 * and removed in onPause, hides the bottom image while the soft keyboard takes up screen space.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OneShotPreDrawListener
import app.analytics.Screen
import app.base.BaseFragment
import app.companion.AppDialog
import androidx.core.widget.doAfterTextChanged
import app.extensions.dpToPxWith
import app.extensions.setOnDoneAction
import app.extensions.showErrorMessage
import app.extensions.showErrorWithoutText
import app.login.forgotpassword.ForgotPasswordFragment
import app.signup2.RegistrationFlowState
import androidx.core.view.isVisible
import com.pelratro.app.companion.data.storages.models.HomeFeature
import com.pelratro.app.companion.data.storages.models.QuickNavigationMenu
import app.ui.binding.LoginFormBinding as LoginFragmentBinding
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.ui.signup.RegistrationActivity
import com.pelratro.app.companion.ui.signupfork.SignUpForkActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import debug.LoginDebugDialog
import debug.LoginSelectionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginFragment : BaseFragment(R.layout.login_fragment), LoginSelectionListener {
    /**
     * Assigned in onCreate; the safe-call launches elsewhere do nothing while it is still null.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The Koin view model receives trackingSource as its parameter, so the host intent is read
     * when the view model is first resolved.
     */
    private val viewModel by viewModel<LoginViewModel> {
        parametersOf(trackingSource)
    }
    /**
     * Falls back to "unknown" when there is no activity or the intent lacks the extra.
     */
    private val trackingSource by lazy {
        activity?.intent?.getStringExtra("TrackingSource") ?: "unknown"
    }
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * Prefill for the username field, applied in onViewCreated only when it is not blank.
     */
    private val initialUsername by lazy {
        activity?.intent?.getStringExtra("login_extra")
    }

    /**
     * Result of the one-shot pre-draw check in onViewCreated; the layout listener restores the
     * image to this state whenever the keyboard is not open.
     */
    private var bottomImageVisible = true
    /**
     * A single lazily created instance is needed because the same object must be passed to both
     * add and remove in onResume and onPause.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // A large gap between the root and the content height means the soft keyboard is open
            val heightDiff: Int = binding.contentLayout.rootView.height -
                binding.contentLayout.height
            val dm: DisplayMetrics = Resources.getSystem().displayMetrics
            // The threshold is 200 dp converted to pixels with the system display metrics. For
            // example, with a root of 2000 px, content of 1200 px and a threshold of 600 px, the
            // difference of 800 hides the image.
            if (heightDiff > dm.dpToPxWith(200)) {
                hideBottomImage()
            } else {
                scheduleBottomImageUpdate()
            }
        }
    }
    /**
     * Every binding access depends on the fragment's view, so members that use it must not run
     * before the view exists.
     */
    private val binding by viewBinding { LoginFragmentBinding.bind(it.requireView()) }

    private fun hideBottomImage() {
        binding.loginBottomImageView.isVisible = false
    }

    /**
     * Posting defers the visibility change until after the current layout pass, instead of
     * changing the layout from inside the layout callback.
     */
    private fun scheduleBottomImageUpdate() {
        with(binding) {
            loginBottomImageView.post {
                loginBottomImageView.isVisible = bottomImageVisible
            }
        }
    }

    override fun initViews() {
        // The keyboard is hidden and the click tracked before validation, so both happen even when
        // the fields turn out to be blank.
        binding.loginButton.setOnClickListener {
            hideKeyboard(requireActivity())
            viewModel.trackLoginClicked()
            attemptLogin()
        }
        binding.loginForgottenPwButton.setOnClickListener {
            viewModel.trackForgotClicked()
            // The back-stack entry lets Back return from the forgot-password screen to this login
            // screen.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, ForgotPasswordFragment())
                .addToBackStack(ForgotPasswordFragment::class.java.simpleName)
                .commit()
        }
        binding.loginSignUpButton.setOnClickListener {
            viewModel.trackRegisterClicked()
            // Enabled accounts open registration through the launcher, so its result comes back to
            // onLoginResult. Otherwise the fork screen opens when the menu asks for it, and as a
            // last resort the configured sign-up URL opens in a web view.
            if (viewModel.isAccountEnabled) {
                loginLauncher?.launch(
                    Intent(
                        requireActivity(),
                        RegistrationActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        putExtra(
                            "source_extra",
                            RegistrationFlowState.BackwardStep
                        )
                    }
                )
            } else if (shouldShowSignUpFork()) {
                startActivity(
                    Intent(requireActivity(), SignUpForkActivity::class.java)
                        .putExtra("SourceForTracking", Screen.LOGIN.rawValue)
                        .apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
                )
            } else {
                val signUp = viewModel.signupConfig
                // Production builds use only the production entry; other builds prefer pp and fall
                // back to production when pp is null.
                val entity = if (appConfig.isUseProduction) {
                    signUp?.production
                } else {
                    signUp?.pp ?: signUp?.production
                }
                openWebView(
                    entity?.url ?: return@setOnClickListener,
                    "LoginFragment",
                )
            }
        }
        // Clears the error that attemptLogin or showIdamErrors set, but only once the field holds
        // non-whitespace text.
        binding.loginUsernameEditText.doAfterTextChanged {
            if (binding.loginUsernameEditText.text?.isNotBlank() == true) {
                binding.loginUsernameTextInputLayout.isErrorEnabled = false
            }
        }
        binding.loginPasswordEditText.doAfterTextChanged {
            if (binding.loginPasswordEditText.text?.isNotBlank() == true) {
                binding.loginPasswordTextInputLayout.isErrorEnabled = false
            }
        }
        // The keyboard's done action runs the same validation, but without the keyboard hiding and
        // click tracking of the button.
        binding.loginPasswordEditText.setOnDoneAction(::attemptLogin)
    }

    /**
     * Controls are disabled first. With valid input they stay disabled until an error handler
     * re-enables them or onSuccess finishes the activity. For example, username "  " with password
     * "x" flags and empties only the username field and re-enables the controls.
     */
    private fun attemptLogin() {
        setLoginControlsEnabled(false)
        val username = binding.loginUsernameEditText.text.toString()
        val password = binding.loginPasswordEditText.text.toString()
        if (username.isNotBlank() && password.isNotBlank()) {
            binding.loginUsernameTextInputLayout.isErrorEnabled = false
            binding.loginPasswordTextInputLayout.isErrorEnabled = false
            // The text is read again here and gives the same values as the username and password
            // locals checked above.
            viewModel.login(
                username = binding.loginUsernameEditText.text.toString(),
                password = binding.loginPasswordEditText.text.toString()
            )
            binding.loginBottomImageView.isVisible = true
            binding.loginUsernameEditText.clearFocus()
            binding.loginPasswordEditText.clearFocus()
        } else {
            setLoginControlsEnabled(true)
            if (username.isBlank()) {
                binding.loginUsernameTextInputLayout.showErrorWithoutText()
                // Emptying the field removes whitespace-only input so the user starts from a blank
                // field.
                binding.loginUsernameEditText.setText("")
            }
            if (password.isBlank()) {
                binding.loginPasswordTextInputLayout.showErrorWithoutText()
                binding.loginPasswordEditText.setText("")
            }
        }
    }

    private fun setLoginControlsEnabled(enabled: Boolean) {
        binding.loginButton.isEnabled = enabled
        binding.loginForgottenPwButton.isEnabled = enabled
        binding.loginSignUpButton.isEnabled = enabled
    }

    /**
     * Any null step in the chain yields false; the result is true only when the anonymous menu,
     * parsed by QuickNavigationMenu, contains SignUpFork.
     */
    private fun shouldShowSignUpFork() = viewModel.homeScreenConfig?.menu?.anonymous
        ?.let { QuickNavigationMenu(it).menu }
        ?.contains(HomeFeature.SignUpFork)
        ?: false

    /**
     * The debug sheet starts with the current field values and reports choices back to
     * onLoginChosen.
     */
    override fun createDebugBottomSheet(): LoginDebugDialog {
        return LoginDebugDialog.newInstance(
            username = binding.loginUsernameEditText.text.toString(),
            password = binding.loginPasswordEditText.text.toString()
        ).apply {
            setListener(this@LoginFragment)
            setSourceFragment(this@LoginFragment)
        }
    }

    /**
     * Only fills in the fields; the user still has to start the login.
     */
    override fun onLoginChosen(username: String, password: String) {
        binding.loginUsernameEditText.setText(username)
        binding.loginPasswordEditText.setText(password)
    }

    /**
     * Each stream is observed on the main thread because every handler touches views or dialogs.
     * The disposables are returned to the base class rather than held here.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            viewModel.loadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoadingChanged),

            viewModel.signalSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSuccess() },

            viewModel.apiErrorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onApiError),

            viewModel.onIdamError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onIdamError),

            viewModel.invalidCredentialsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTriggerPasswordModal() },

            viewModel.unknownAccountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTriggerSignUpModal() },

            viewModel.credentialsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCountryNotMatching)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers have to be registered before the fragment reaches STARTED, so
        // this runs in onCreate rather than in a click handler.
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onLoginResult
        )
        viewModel.trackLoginOpened()
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        viewModel.dismissLoginDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackLoginClosed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.setLoginDialogShown(hidden)
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        viewModel.showLoginDialogAgain()
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed here to match the add in onResume, so repeated resumes never
        // stack duplicate listeners.
        inputMethodManager.hideSoftInputFromWindow(
            binding.loginPasswordEditText.windowToken,
            0
        )
        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onResume() {
        super.onResume()
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blank or missing prefill values leave the field as it is.
        initialUsername?.takeIf { it.isNotBlank() }
            ?.let { binding.loginUsernameEditText.setText(it) }
        binding.toolbar.setNavigationOnClickListener {
            inputMethodManager.hideSoftInputFromWindow(
                binding.loginUsernameEditText.windowToken,
                0
            )
            viewModel.trackCancelClicked()
            requireActivity().onBackPressed()
        }
        // The forgot-password button is shown only while the view model reports an active session.
        binding.loginForgottenPwButton.isVisible = viewModel.isSessionActive
        // The check runs once, before the first draw after layout. It records whether the sign-up
        // button is visible inside the scroll view, which decides whether the bottom image fits
        // below the form.
        OneShotPreDrawListener.add(binding.loginSignUpButton) {
            if (binding.loginSignUpButton.isVisibleWithin(binding.scrollView)) {
                bottomImageVisible = true
                binding.loginBottomImageView.isVisible = true
            } else {
                bottomImageVisible = false
                binding.loginBottomImageView.isVisible = false
            }
        }
    }

    private fun onLoginResult(activityResult: ActivityResult) {
        // RESULT_OK from registration is passed on to the host activity with the same data, and
        // the host closes. Result code 1456 fills the username from the returned login_extra, or
        // with an empty string when it is absent. Any other code is ignored.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> with(requireActivity()) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
            1456 -> {
                binding.loginUsernameEditText.setText(
                    activityResult.data?.getStringExtra("login_extra") ?: ""
                )
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.lottieProgress.show(isLoading)
    }

    private fun onApiError(apiError: APIErrors) {
        // attemptLogin left the controls disabled, so each error handler turns them back on before
        // showing its message.
        setLoginControlsEnabled(true)
        showApiErrors(apiError)
    }

    private fun onIdamError(exception: IDAMApiErrors) {
        setLoginControlsEnabled(true)
        showIdamErrors(exception)
    }

    private fun onCountryNotMatching(countries: Pair<String, String>) {
        setLoginControlsEnabled(true)
        showCountryNotMatchingDialog(countries)
    }

    private fun showCountryNotMatchingDialog(countries: Pair<String, String>) {
        val language = resources.configuration.locales[0].language
        // The pair's second value is the country the app requires and the first is the user's.
        // Each is turned into a display name in the language of the first configured locale; for
        // example, language "en" with ("DE", "FR") gives "Germany" and "France".
        val requiredByApp = Locale(language, countries.second).displayCountry
        val requiredByUser = Locale(language, countries.first).displayCountry
        viewModel.showWrongCountryAlert()
        // The dialog cannot be cancelled, so it closes only through OK, and its dismiss listener
        // reports the closing to the view model.
        AppDialog(requireContext())
            .setCancelable(false)
            .setPositiveButtonAction(R.string.General_OK, {
                viewModel.trackWrongCountryAlertOk()
            })
            .setTitleFormatted(
                R.string.Login_Failure_CountryNotMatching_Header,
                requiredByUser,
                requiredByApp
            )
            .setBody(
                getString(
                    R.string.Login_Failure_CountryNotMatching_Body,
                    requiredByUser,
                    requiredByApp
                )
            )
            .setOnDismissListener {
                viewModel.dismissWrongCountryAlert()
            }
            .show()
    }

    private fun showApiErrors(error: APIErrors) {
        // The view model handles the error before anything is shown. NoInternet gets the
        // cannot-connect text, and every other API error gets the generic unknown header.
        viewModel.handleApiError(error)
        if (error is APIErrors.NoInternet) {
            getString(R.string.General_Error_CantConnectToServer_Title).also(::showErrorDialog)
        } else {
            getString(R.string.General_Error_Unknown_Header).also(::showErrorDialog)
        }
    }

    private fun showErrorDialog(message: String) {
        AppDialog(requireContext())
            .setBody(message)
            .setPositiveButtonAction(R.string.General_OK)
            .show()
    }

    private fun showIdamErrors(error: IDAMApiErrors) {
        // The message depends on the error subtype and always includes error.code; invalid
        // credentials also include the attempt count.
        val errorMessage = when (error) {
            is IDAMApiErrors.BlockedAccount -> {
                getString(R.string.IDAM_Error_Authenticate_BlockedAccount, error.code)
            }
            is IDAMApiErrors.InactiveState -> {
                getString(R.string.IDAM_Error_Authenticate_InactiveState, error.code)
            }
            is IDAMApiErrors.InvalidCredentials -> {
                getString(
                    R.string.IDAM_Error_Authenticate_InvalidPassword,
                    error.attempt,
                    error.code
                )
            }
            is IDAMApiErrors.LockedAccount -> {
                getString(R.string.IDAM_Error_Authenticate_LockedAccount, error.code)
            }
            is IDAMApiErrors.UnknownAccount -> {
                getString(R.string.IDAM_Error_Authenticate_UnknownAccount, error.code)
            }
            else -> {
                getString(R.string.IDAM_Error_Authenticate_General, error.code)
            }
        }
        viewModel.trackIdamError(error)
        // Both fields are flagged, but the message text appears only under the password field.
        binding.loginUsernameTextInputLayout.showErrorWithoutText()
        binding.loginPasswordTextInputLayout.showErrorMessage(errorMessage)
    }

    private fun onSuccess() {
        requireActivity().run {
            // Finishes with RESULT_OK and no data, unlike onLoginResult, which passes on the
            // registration result's data.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onTriggerPasswordModal() {
        AppDialog(requireContext())
            .setBodyRes(R.string.Login_Support_ResetPassword_Title)
            .setPositiveButton(
                R.string.General_OK,
                object : AppDialog.ButtonListener {
                    override fun onClick(dialog: AlertDialog, which: AppDialog) {
                        // Uses the nullable activity because the dialog button can be pressed
                        // after the fragment is detached, in which case nothing happens.
                        activity?.supportFragmentManager
                            ?.beginTransaction()
                            ?.replace(R.id.container, ForgotPasswordFragment())
                            ?.addToBackStack(ForgotPasswordFragment::class.java.simpleName)
                            ?.commit()
                    }
                }
            )
            .setNegativeButton(R.string.General_Cancel)
            .show()
    }

    private fun onTriggerSignUpModal() {
        AppDialog(requireContext())
            .setBodyRes(R.string.Login_Support_Signup_Title)
            .setPositiveButton(R.string.General_OK, object : AppDialog.ButtonListener {
                override fun onClick(dialog: AlertDialog, which: AppDialog) {
                    // Routes like the sign-up button, without the fork branch; if no URL resolves,
                    // onClick returns without opening anything or tracking OK.
                    if (viewModel.isAccountEnabled) {
                        loginLauncher?.launch(
                            Intent(
                                requireActivity(),
                                RegistrationActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                putExtra(
                                    "source_extra",
                                    RegistrationFlowState.BackwardStep
                                )
                            }
                        )
                    } else {
                        val signUp = viewModel.signupConfig
                        val entity = if (appConfig.isUseProduction) {
                            signUp?.production
                        } else {
                            signUp?.pp ?: signUp?.production
                        }
                        viewModel.trackSignUpPromptOk()
                        openWebView(
                            entity?.url ?: return,
                            "LoginFragment",
                        )
                    }
                }
            })
            .setNegativeButtonWithListener(R.string.General_Cancel, object : AppDialog.ButtonListener {
                override fun onClick(dialog: AlertDialog, which: AppDialog) {
                    viewModel.trackSignUpPromptCancel()
                    // The cancel button tracks first and then cancels the dialog, which triggers
                    // the dismiss listener below.
                    dialog.cancel()
                }
            })
            .setOnDismissListener {
                viewModel.dismissSignUpPrompt()
            }
            .show()
        // Reported after show(), so the view model records the prompt as shown only once it is
        // displayed.
        viewModel.showSignUpPrompt()
    }

    /** Whether this view lies within the visible area of [parent] (a scroll view). */
    private fun View.isVisibleWithin(parent: View): Boolean {
        // The parent's hit rect fills the rectangle first, then getLocalVisibleRect overwrites it
        // with this view's visible part and returns whether any part is visible.
        val bounds = android.graphics.Rect()
        parent.getHitRect(bounds)
        return getLocalVisibleRect(bounds)
    }

    companion object
}
