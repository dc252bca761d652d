/*
 * Lets the user ask for a password-reset email. The done key and the reset button both run
 * submitEmail, which checks the trimmed address and then either calls resetPassword or records a
 * wrong-email event. Results come back on four view-model streams observed on the main thread: a
 * response opens the email-sent dialog, API errors and IDAM codes open error dialogs, and a
 * Boolean shows or hides a shared progress dialog. Screen tracking runs from onCreate until
 * onDestroy.
 */
package app.login.forgotpassword

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.companion.AppBuildConfig
import app.companion.AppDialog
import app.extensions.setOnDoneAction
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.pelratro.app.companion.data.services.oauth.model.IdamResponse
import app.ui.binding.ForgotPasswordBinding as ForgetPasswordFragmentBinding
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import loading.LottieProgressDialog
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class ForgotPasswordFragment : BaseFragment(R.layout.forget_password_fragment) {

 
    /**
     * Resolved through Koin on first access, not when the fragment is constructed.
     */
    private val viewModelLazy = lazy<ForgotPasswordViewModel> {
        getViewModel()
    }
    /**
     * One dialog instance is reused for every show and dismiss driven by the loading stream.
     */
    private val progressFragmentLazy = lazy { LottieProgressDialog() }
    /**
     * Binds through requireView, so it must only be read once the fragment's view exists.
     */
    private val binding by viewBinding { fragment -> ForgetPasswordFragmentBinding.bind(fragment.requireView()) }
    private val emailValidatorLazy = lazy { Regex("^\\S.*@(\\S+\\.)+\\S{2}\\S*$") }

    private val viewModel by viewModelLazy
    private val progressFragment by progressFragmentLazy
    private val emailValidator by emailValidatorLazy

    /**
     * The colour choice also acts as the dispatch: a valid address triggers the reset and tints
     * the box primary1, and an invalid one records the error and tints it primary3. The brand
     * string is the flavor name followed directly by any platform suffix, with no separator.
     */
    private fun submitEmail() {
        val brand = sessionHolder.flavorName
        // Debug and release builds send no platform suffix
        val platform = when (sessionHolder.buildType) {
            AppBuildConfig.BuildType.DEBUG, AppBuildConfig.BuildType.RELEASE -> ""
            else -> sessionHolder.buildTypeName
        }

        val uidMail = binding.editTextForgetPassword.text.toString().trim()
        binding.textInputLayout.setBoxStrokeColor(
            ContextCompat.getColor(
                requireContext(),
                when {
                    emailValidator.matches(uidMail) -> {
                        viewModel.resetPassword(uidMail, brand + platform)
                        R.color.primary1
                    }
                    else -> {
                        viewModel.trackWrongEmailLocal()
                        R.color.primary3
                    }
                }
            )
        )
    }

    /**
     * Maps the error type to a title and body: Error400 uses the bad-credentials text, NoInternet
     * the can't-connect text, and any other type the unknown-error text.
     */
    private fun showApiError(errors: APIErrors) {
        val titleRes: Int
        val body: String
        when (errors) {
            is APIErrors.Error400 -> {
                titleRes = R.string.Card_Login_Error_Header
                body = getString(R.string.Card_Login_Failure_BadCredentials)
            }
            is APIErrors.NoInternet -> {
                titleRes = R.string.General_Error_CantConnectToServer_Title
                body = getString(R.string.General_Error_CantConnectToServer_Body)
            }
            else -> {
                titleRes = R.string.General_Error_Unknown_Header
                body = getString(R.string.General_Error_Unknown_Body)

            }
        }

        viewModel.trackEvent("login-forgotPassword-error-show")

        AppDialog(requireContext())
            .setTitleFormatted(titleRes)
            .setBody(body)
            .setPositiveButtonAction(R.string.General_OK, {
                viewModel.trackEvent("login-forgotPassword-error-hide-x")
            })
            .setOnDismissListener {
                // The flag passed to the dismiss listener decides the event, and the auto-hide
                // event is tracked only when that flag is false.
                if (!it) viewModel.trackEvent("login-forgotPassword-error-hide-auto")
            }
            .show()
    }

    /**
     * Two codes have their own messages, and any other code is passed as a format argument into
     * the general authentication message.
     */
    private fun showIdamError(errorCode: Int) {
        val body: String = when(errorCode) {
            101106 -> getString(R.string.IDAM_Error_Entity_InvalidEmailFormat)
            101107 -> getString(R.string.IDAM_Error_Entity_InvalidLocaleFormat)
            else -> getString(R.string.IDAM_Error_Authenticate_General, errorCode)
        }

        AppDialog(requireContext())
            .setBody(body)
            .setPositiveButtonAction(R.string.General_OK)
            .show()
    }

    override fun initViews() {
        with(binding) {
            editTextForgetPassword.setOnDoneAction(::submitFromKeyboard)
            buttonResetPassword.setOnClickListener(::onSubmitClicked)
        }
    }

    /**
     * Every handler touches views or dialogs, so each stream is observed on the main thread. The
     * Boolean from resetSuccess is used as the loading flag for showLoadingState.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            viewModel.idamResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> this.showEmailSentDialog(response) },

            viewModel.errors
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errors -> this.showApiError(errors) },

            viewModel.errorCodes
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { idamErrorCode -> this.showIdamError(idamErrorCode) },

            viewModel.resetSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showLoadingState)
        )
    }

    /**
     * True shows the shared progress dialog under the tag LottieProgressFragment, and false
     * dismisses it.
     */
    private fun showLoadingState(isLoading: Boolean) {
        when(isLoading) {
            true -> {
                progressFragment.show(childFragmentManager, "LottieProgressFragment")
            }
            false -> {
                progressFragment.dismiss()
            }
        }
    }

    /**
     * Records the sent event and shows a confirmation whose OK and dismiss each report to
     * tracking. It then hides the keyboard using the focused view's token, which is null when
     * nothing has focus.
     */
    private fun showEmailSentDialog(response: IdamResponse) {
        viewModel.trackEmailSent()

        AppDialog(requireContext())
            .setTitleFormatted(R.string.Login_ForgotPassword_EmailSent_Title)
            .setBodyRes(R.string.Login_ForgotPassword_EmailSent_Body)
            .setPositiveButtonAction(R.string.General_OK, { viewModel.trackEmailSentOk() })
            .setOnDismissListener { viewModel.stopEmailSentTracking() }
            .show()

        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }
    /**
     * The unused View parameter lets this function be passed as a method reference to the toolbar
     * navigation listener.
     */
    private fun onNavigateBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressed()
    }


    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        submitEmail()
    }

    /**
     * Screen tracking follows the fragment's own lifetime rather than its view, so recreating only
     * the view does not restart it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.startScreenTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopScreenTracking()
    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground, using the input field's
     * window token.
     */
    override fun onPause() {
        super.onPause()

        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.editTextForgetPassword.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there are no arguments, or redirectSegment holds any other value, the comparison is
        // false and no expired-link alert appears.
        if (arguments?.getString("redirectSegment") == "forgotPasswordExpired") {

            AppDialog(requireContext())
                .setTitleFormatted(R.string.Login_ResetPassword_ExpiredRedirectAlert_Title)
                .setBodyRes(R.string.Login_ResetPassword_ExpiredRedirectAlert_Body)
                .setPositiveButtonAction(R.string.General_OK)
                .show()
        }

        binding.forgotToolbar.setNavigationOnClickListener(::onNavigateBackClicked)

        // The keyboard is forced open only if the input field actually takes focus.
        if (binding.editTextForgetPassword.requestFocus()) {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.editTextForgetPassword, InputMethodManager.SHOW_FORCED)
        }
    }

    private fun submitFromKeyboard() {
        submitEmail()
    }

    companion object
}
