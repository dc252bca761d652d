/*
 * Runs a sign-up form: it holds the typed email and password, checks the email locally by pattern
 * and then through an email-check flow, and sends the credentials to
 * signUpManager.registerCredential. Results go to the screen through LiveData, with errors posted
 * as string resource ids. A 400 response whose first validation error names the email field shows
 * an already-registered message and raises a login prompt. emailValid caches the verdict for
 * lastCheckedEmail, and registration joins emailCheckJob before it reads that verdict. Many public
 * methods only send analytics view events.
 */
package app.businesscard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.signup.ValidationErrorBody

import app.base.BaseViewModel

import app.analytics.AnalyticsTracker
import app.analytics.EventParams

import app.domain.managers.SignUpManager

import app.extensions.Event

import app.user.Country
import app.user.CountryManager
import app.user.EmailValidationManager

import de.metro.alex.customer.priterix.makro.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class RegistrationViewModel(private val signUpManager: SignUpManager) : BaseViewModel() {

    /**
     * Verdict for lastCheckedEmail; reused unchanged when validateEmail sees the same address
     * again.
     */
    private var emailValid = false
    private var submitEnabled = false
    private var email: String? = null
    /**
     * Set before the remote check starts, so a repeat call for the same address takes the cached
     * branch even while that check is still running.
     */
    private var lastCheckedEmail: String? = null
    /**
     * Points at the most recently launched check; registerCredential joins it so emailValid holds
     * the remote result before it is read.
     */
    private var emailCheckJob: Job? = null
    private var password: String? = null
    /**
     * Koin lookups are lazy, so each dependency is resolved on first use rather than at
     * construction.
     */
    private val configService: CountryManager by lazy {
        getKoin().get<CountryManager>()
    }
    private val tracker: AnalyticsTracker by lazy {
        getKoin().get<AnalyticsTracker>()
    }

    // Legal text resource depending on the configured country
    val legalStringRes: Int
        get() = when (configService.getCountry()) {
            // Any country not matched below falls back to the DE text.
            Country.SERBIA -> R.string.SignUp_Legal_Metro_RS
            Country.ROMANIA -> R.string.SignUp_Legal_Metro_RO
            Country.BELGIUM -> R.string.SignUp_Legal_Metro_BG
            Country.ITALY -> R.string.SignUp_Legal_Metro_IT
            Country.HUNGARY -> R.string.SignUp_Legal_Metro_HU
            Country.MOLDOVA -> R.string.SignUp_Legal_Metro_MD
            Country.FRANCE -> R.string.SignUp_Legal_Metro_FR
            Country.NETHERLANDS -> R.string.SignUp_Legal_Makro_NL
            Country.SPAIN -> R.string.SignUp_Legal_Makro_ES
            Country.PORTUGAL -> R.string.SignUp_Legal_Makro_PT
            else -> R.string.SignUp_Legal_Metro_DE
        }

    private val emailChecker: EmailValidationManager by lazy {
        getKoin().get<EmailValidationManager>()
    }

    /**
     * Written with .value, which LiveData accepts only on the main thread.
     */
    private val mutableErrorMessage = MutableLiveData<Int>()
    val errorMessage: LiveData<Int> = mutableErrorMessage

    private val mutableLoginPrompt = MutableLiveData<Unit>()
    val loginPrompt: LiveData<Unit> = mutableLoginPrompt

    private val mutablePasswordLengthValid = MutableLiveData<Boolean>()
    val passwordLengthValid: LiveData<Boolean> = mutablePasswordLengthValid

    private val mutablePasswordHasSpaces = MutableLiveData<Boolean>()
    val passwordHasSpaces: LiveData<Boolean> = mutablePasswordHasSpaces

    private val mutableSubmitEnabled = MutableLiveData<Boolean>()
    val submitEnabledLive: LiveData<Boolean> = mutableSubmitEnabled

    private val mutableEmailChecking = MutableLiveData<Boolean>()
    val emailChecking: LiveData<Boolean> = mutableEmailChecking

    private val mutableRegisterResult = MutableLiveData<Event<Unit>>()
    val registerResult: LiveData<Event<Unit>> = mutableRegisterResult

    /**
     * Gives "" instead of null before any email has been entered.
     */
    val emailText: String get() = email ?: ""

    /**
     * Parses the error body with Gson; a missing body or a parse failure gives null and ends in
     * the generic error.
     */
    private fun handleRegisterError(error: APIErrors.Error400) {
        val body =
            error.errorBody?.let {
                runCatching { Gson().getAdapter(ValidationErrorBody::class.java).fromJson(it) }.getOrNull()
            }
        // For example, error "validationError" with first element "email" gives the
        // already-registered path, while error "validationError" with first element "password"
        // gives the generic error.
        if (body?.error == null) {
            showUnknownError()
        } else if (body.error.contains("validationError")) {
            if (body.validationErrors?.firstOrNull()?.element?.contains("email") == true) {
                trackEmailExists()
                mutableErrorMessage.value = R.string.SignUp_AlreadyRegistered_Error
                mutableLoginPrompt.value = Unit
            } else {
                showUnknownError()
            }
        } else {
            showUnknownError()
        }
    }

    private fun showUnknownError() {
        postIntEvent(R.string.General_Error_Unknown_Body)
        trackRegisterError()
    }

    /**
     * Only a false verdict sets a message; a true one leaves any earlier message in place.
     */
    private fun updateEmailValidity(value: Boolean) {
        emailValid = value
        if (!value) mutableErrorMessage.value = R.string.General_Error_InvalidEmail_Body
    }

    /**
     * Keeps the field and the observable copy in step.
     */
    private fun updateSubmitEnabled(value: Boolean) {
        submitEnabled = value
        mutableSubmitEnabled.value = value
    }

    private fun validateEmail() {
        // Same address as last time: reuse the previous result
        if (email == lastCheckedEmail) {
            updateEmailValidity(emailValid)
            return
        }

        // Recorded before the pattern check, so an address that fails the pattern is also cached,
        // with emailValid false.
        lastCheckedEmail = email

        if (isValidEmail(lastCheckedEmail)) {
            // Stays true until the flow emits a success or a failure, and either one clears it.
            mutableEmailChecking.value = true
            emailCheckJob = launch {
                emailChecker.validate(email.toString())
                    .collect { event ->
                        if (event.isSuccess) {
                            updateEmailValidity(true)
                            mutableEmailChecking.value = false
                        }
                        if (event.isFailure) {
                            updateEmailValidity(false)
                            mutableEmailChecking.value = false
                        }
                    }
            }
        } else {
            updateEmailValidity(false)
        }
    }

    /**
     * Publishes both rules separately so the screen can flag each one, and returns true only when
     * both pass.
     */
    private fun validatePassword(): Boolean {
        // A null password gives a null length, which is not in the range; 7 characters fails,
        // while 8 and 50 pass.
        val passwordLengthValid = password?.length in 8..50
        mutablePasswordLengthValid.value = passwordLengthValid
        // Only the plain space character counts; tabs or other whitespace do not.
        val passwordContainsSpace = password?.contains(" ", true) ?: false
        mutablePasswordHasSpaces.value = passwordContainsSpace
        return passwordLengthValid && !passwordContainsSpace
    }

    fun onLegalLinkClicked(url: String) {
        tracker.trackViewAction("registration-createAccount-legalLink")
        tracker.trackEvent("SignUp.Tier1.LegalLink", EventParams("url", url))
    }

    fun setPassword(password: CharSequence?) {
        this.password = password?.toString()
        validatePassword()
    }

    private fun isValidEmail(target: CharSequence?): Boolean = target
        ?.let { Regex("^\\S.*@(\\S+\\.)+\\S{2}\\S*$").matches(it) }
        ?: false

    private fun trackEmailExists() {
        tracker.trackViewAction("registration-createAccount-register-emailExists")
    }

    private fun trackRegisterError() {
        tracker.trackViewAction("registration-createAccount-register-error")
    }

    private fun trackRegisterSuccess() {
        tracker.trackViewAction("registration-createAccount-register-success")
    }

    private fun trackRegisterInvalid() {
        tracker.trackViewAction("registration-createAccount-register-invalid")
    }

    private fun trackRegisterValid() {
        tracker.trackViewAction("registration-createAccount-register-valid")
    }

    /**
     * Steps run in order: email check, wait for its job, then password check. If the email is
     * unchanged, no new job is launched and join returns at once for a job that has already
     * finished.
     */
    private fun registerCredential() {
        launch {
            validateEmail()
            emailCheckJob?.join()
            val passwordValid = validatePassword()

            updateSubmitEnabled(!passwordValid)

            if (!emailValid || !passwordValid) {
                trackRegisterInvalid()
                return@launch
            } else {
                trackRegisterValid()
            }

            // Reaching this point needs passwordValid, and a null password cannot pass the length
            // rule.
            showLoading()
            signUpManager.registerCredential(email!!, password!!)
                .collect { result ->
                    hideLoading()
                    if (result.isSuccess) {
                        trackRegisterSuccess()
                        mutableRegisterResult.value = Event(Unit)
                    }
                    result.exceptionOrNull()?.let { t ->
                        when (t) {
                            is APIErrors.NoInternet -> postIntEvent(R.string.General_Error_CantConnectToServer_Header)
                            is APIErrors.Error400 -> handleRegisterError(t)
                            else -> showUnknownError()
                        }
                    }
                }
        }
    }

    fun setEmail(email: CharSequence?) {
        this.email = email?.toString()
    }

    fun onLoginPromptShown() {
        tracker.trackViewDisappear("registration-createAccount-loginPrompt")
    }

    fun trackLoginPromptCancel() {
        tracker.trackViewAction("registration-createAccount-loginPrompt-cancel")
    }

    fun trackLoginPromptLogin() {
        tracker.trackViewAction("registration-createAccount-loginPrompt-login")
    }

    fun onLoginPromptEntered() {
        tracker.trackViewAppear("registration-createAccount-loginPrompt")
    }

    fun onCreateAccountEntered() {
        tracker.trackViewAppear("registration-createAccount")
    }

    fun onCreateAccountShown() {
        tracker.trackViewDisappear("registration-createAccount")
    }

    /**
     * Validates only when focus leaves the field, not while typing.
     */
    fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            validateEmail()
        }
    }

    fun onEmailEditingDone() {
        validateEmail()
    }

    /**
     * The terms checkbox sets the submit state directly, with no check of the email or password.
     */
    fun onTermsChecked(checked: Boolean) {
        updateSubmitEnabled(checked)
    }

    fun onRegisterClicked() {
        registerCredential()
    }

    fun trackRegisterCancel() {
        tracker.trackViewAction("registration-createAccount-cancel")
    }
}
