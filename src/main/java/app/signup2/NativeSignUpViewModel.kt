/*
 * Holds the state of a native sign-up form: card number, a country-dependent second value, email,
 * password, and terms and privacy checkboxes, publishing validation results through
 * ObservableFields and one-shot LiveData events. Setters only store raw text, and focus-loss and
 * next handlers validate one field; once card number and second value both pass, they run an
 * eligibility request that shows a processing hint and maps the outcome onto field errors.
 * onRegisterClicked validates everything in a fixed order, then either sends the identity request
 * or emits the first failing field for focus. onScreenShown should run first, because it loads the
 * second-value type in country, which request building and error display read. The inputChanged
 * flag blocks registration after an eligibility rejection until the card number or second value is
 * edited again.
 */
package app.signup2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.extensions.setValueAndReset
import app.storage.DebugPreferences
import app.user.CountryManager
import app.user.Masks
import app.user.NativeSignUpManager
import app.user.SignUpOutcome
import app.user.SignUpSecondValue
import app.user.ValidationField
import com.pelratro.app.companion.data.services.signup.models.PersonIdentityRequestData
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.errors.NotConnectedException
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch

class NativeSignUpViewModel : BaseViewModel() {
    /**
     * Services are resolved lazily from this Koin instance, so none is looked up until it is first
     * used.
     */
    private val koinScope = getKoin()
    private val registrationService: NativeSignUpManager by lazy {
        koinScope.get(NativeSignUpManager::class, null, null)
    }
    private val configRepository: CountryManager by lazy {
        koinScope.get(CountryManager::class, null, null)
    }
    private val userSession: DebugPreferences by lazy {
        koinScope.get(DebugPreferences::class, null, null)
    }
    private val tracker: AnalyticsTracker by lazy {
        koinScope.get(AnalyticsTracker::class, null, null)
    }

    /**
     * Raw text as last received from the form's setters; null until the matching setter runs.
     */
    private var cardNumber: String? = null
    private var secondValue: String? = null
    private var email: String? = null
    private var password: String? = null
    private var termsAccepted = false
    private var privacyAccepted = false
    /**
     * Second-value type loaded by loadCountryConfig; it decides which request parameter receives
     * secondValue and which error message is shown.
     */
    private var country: SignUpSecondValue? = null
    /**
     * Name of the legal page opened by openPage, kept so onPendingPageReturn can close its
     * tracking.
     */
    private var pendingScreen: String? = null

    val infoVisible = ObservableField(true)
    val termsChecked = ObservableField<Boolean>()
    val policyChecked = ObservableField<Boolean>()
    /**
     * Pair of string resource and flag; it is switched between the processing text and the card
     * placeholder around each eligibility request.
     */
    val cardNumberHint = ObservableField<Pair<Int, Boolean>>()
    val secondValueRequired = ObservableField(false)
    /**
     * Stays -1 unless the loaded second-value type supplies a placeholder.
     */
    val cardNumberPlaceholder = ObservableField(-1)

    private val _navigationEvents = MutableLiveData<FormField?>()
    val navigationEvents: LiveData<FormField?> = _navigationEvents

    val hintState = ObservableField<Pair<Int, Boolean>>()

    private val _signUpSuccessEvents = MutableLiveData<Boolean>()
    val signUpSuccessEvents: LiveData<Boolean> = _signUpSuccessEvents

    /**
     * String resource id of the current card error; the validators write -1 when the field is
     * valid.
     */
    val cardNumberError = ObservableField<Int>()
    val cardNumberErrorText = ObservableField<String>()

    private val _errorEventResource = MutableLiveData<Int>()
    val errorEventResource: LiveData<Int> = _errorEventResource
    private val _identityErrorEvents = MutableLiveData<String?>()
    val identityErrorEvents: LiveData<String?> = _identityErrorEvents

    val secondValueError = ObservableField<Int>()
    val secondValueErrorText = ObservableField<String>()
    val emailError = ObservableField<Int>()
    val passwordErrorText = ObservableField<String>()

    val privacyColor = ObservableField<Int>()
    val termsColor = ObservableField<Int>()
    val cardDigitalEnabled = ObservableField<Boolean>()
    val cardHolderVisible = ObservableField<Boolean>()
    val cardFormat: Masks get() = registrationService.getInputMask()
    val cardScannerRules: Masks? get() = registrationService.getSecondaryInputMask()

    /**
     * Becomes false when the eligibility check rejects the input, which makes onRegisterClicked
     * return at once; setCardNumber, setSecondValue and a successful eligibility result set it
     * back to true.
     */
    private var inputChanged = true

    val loading8 = ObservableField<Boolean>()

    fun setCardNumber(newCardNumber: CharSequence?) {
        cardNumber = newCardNumber?.toString()
        // Editing the card re-enables registration after an eligibility rejection.
        inputChanged = true
    }

    fun onCardNumberFocusChanged(hasFocus: Boolean) {
        if (hasFocus)
            tracker.trackViewAction("registration-signupNative-field-cardNumber")
        else {
            // The error is shown at once, while checkEligibilityIfValid re-checks both fields
            // itself and calls the network only if both pass.
            validateCardNumber()
            launch {
                checkEligibilityIfValid()
            }
        }
    }

    /**
     * Returns true when the card number is invalid and false otherwise; the eligibility check is
     * started in both cases but only sends a request when both fields pass.
     */
    fun onCardNumberNextClicked(): Boolean {
        val result = validateCardNumber()
        launch {
            checkEligibilityIfValid()
        }
        return !result
    }

    fun setSecondValue(secondValue: CharSequence?) {
        this.secondValue = secondValue?.toString()
        inputChanged = true
    }
    fun onSecondValueFocusChanged(hasFocus: Boolean) {
        if (hasFocus)
            tracker.trackViewAction("registration-signupNative-field-second")
        else {
            validateSecondValue()
            launch {
                checkEligibilityIfValid()
            }
        }
    }

    fun onSecondValueNextClicked(): Boolean {
        val result = validateSecondValue()
        launch {
            checkEligibilityIfValid()
        }
        return !result
    }

    /**
     * Unlike the card and second-value setters, this leaves inputChanged alone, so editing email
     * does not lift an eligibility block.
     */
    fun setEmail(newEmail: CharSequence?) {
        this.email = newEmail?.toString()
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        if (hasFocus)
            tracker.trackViewAction("registration-signupNative-field-email")
        else {
            validateEmail()
        }
    }

    /**
     * Also updates emailError as a side effect of validating.
     */
    fun isEmailInvalid(): Boolean {
        return !validateEmail()
    }

    fun setPassword(newPassword: CharSequence?) {
        this.password = newPassword?.toString()
    }

    fun onPasswordFocusChanged(context: Context, hasFocus: Boolean) {
        if (hasFocus)
            tracker.trackViewAction("registration-signupNative-field-password")
        else {
            validatePassword(context)
        }
    }

    /**
     * Validates and updates passwordErrorText; the context is needed to build the message text.
     */
    fun isPasswordInvalid(context: Context): Boolean {
        return !validatePassword(context)
    }

    fun onTermsOfUseClicked() {
        openPage("termsOfUse")
        tracker.trackViewAction("registration-signupNative-terms-view")
    }

    fun onPrivacyPolicyClicked() {
        openPage("countryPrivacyPolicy")
        tracker.trackViewAction("registration-signupNative-policy-view")
    }

    /**
     * Runs every check even after a failure so that all error fields update. focusTarget keeps
     * only the first failure in the order card, second value, email, password, terms, privacy; for
     * example, with email and password both invalid it stays EMAIL_FIELD.
     */
    fun onRegisterClicked(context: Context) {
        // Set false after a rejected eligibility check; the click is ignored until the card or
        // second value changes.
        if (!inputChanged) {
            return
        }
        var focusTarget: FormField? = null

        var isValid = true
        if (!validateCardNumber()) {
            focusTarget = FormField.CARD_NUMBER_FIELD
            isValid = false
        }
        // The second value is validated only when the service reports special input rules.
        if (registrationService.hasSpecialInputRules()) {
            if (!validateSecondValue()) {
                if (focusTarget == null)
                    focusTarget = FormField.SECOND_VALUE_FIELD
                isValid = false
            }
        }
        if (!validateEmail()) {
            if (focusTarget == null)
                focusTarget = FormField.EMAIL_FIELD
            isValid = false
        }
        if (!validatePassword(context)) {
            if (focusTarget == null)
                focusTarget = FormField.PASSWORD_FIELD
            isValid = false
        }
        var deliveryValue: Boolean?
        if (registrationService.isNotNetherlands()) {
            deliveryValue = registrationService.isAgreementAccepted(termsAccepted)
            if (!deliveryValue) {
                termsColor.set(R.color.primary3)
                if (focusTarget == null) {
                    focusTarget = FormField.TOC_CHECKBOX
                }
                isValid = false
            }
        }
        // Reassigning deliveryValue discards the terms result, which survives only through
        // isValid. A missing privacy consent leaves isValid unchanged and blocks submission
        // through deliveryValue in the check below.
        deliveryValue = registrationService.isConsentGiven(privacyAccepted)
        if (!deliveryValue) {
            privacyColor.set(R.color.primary3)
            if (focusTarget == null) {
                focusTarget = FormField.PRIVACY_CHECKBOX
            }
        }
        if (isValid && deliveryValue) {
            // loading8 is cleared in callIdentityRequest on both success and failure.
            loading8.set(true)
            launch {
                callIdentityRequest()
            }
        } else {
            // Every failing check above sets focusTarget when it is still null, so this branch
            // always emits a field.
            _navigationEvents.setValueAndReset(focusTarget)
        }
    }

    fun onSignUpScreenClosed() {
        tracker.trackViewDisappear("registration-signupNative")
    }

    fun onCameraPermissionRequested() {
        tracker.trackViewAppear("metroCardScanner-cameraPermission")
    }

    fun onCameraPermissionDenied() {
        tracker.trackViewAction("metroCardScanner-cameraPermission-system-deny")
    }

    fun onCameraPermissionRationale() {
        tracker.trackViewDisappear("metroCardScanner-cameraPermission")
    }

    fun onCameraPermissionAllowed() {
        tracker.trackViewAction("metroCardScanner-cameraPermission-allow")
    }

    fun onCameraPermissionCancelled() {
        tracker.trackViewAction("metroCardScanner-cameraPermission-cancel-denied")
    }

    fun onCameraPermissionSettings() {
        tracker.trackViewAction("metroCardScanner-cameraPermission-settings")
    }

    fun onCameraPermissionSystemAllowed() {
        tracker.trackViewAction("metroCardScanner-cameraPermission-system-allow")
    }

    fun onSignUpScreenLeft() {
        tracker.trackViewDisappear("registration-signupNative")
    }

    fun onSignUpScreenOpened() {
        tracker.trackViewAppear("registration-signupNative")
    }

    /**
     * Acts only after openPage recorded a page: it closes that page's tracking, reports the
     * sign-up view again, then clears the record so later calls do nothing.
     */
    fun onPendingPageReturn() {
        pendingScreen?.let {
            trackFeatureClose(it)
            tracker.trackViewAppear("registration-signupNative")
        }
        pendingScreen = null
    }

    fun onInfoDismissed() {
        infoVisible.set(false)
        tracker.trackViewAction("registration-signupNative-info-close")
    }

    fun onScanCardClicked() {
        tracker.trackViewAction("registration-signupNative-scanCard")
    }

    /**
     * Toggles consent and resets the colour from the primary3 highlight set by onRegisterClicked
     * back to brand1.
     */
    fun onPrivacyClicked() {
        setPolicyChecked(!privacyAccepted)
        if (privacyAccepted) {
            tracker.trackViewAction("registration-signupNative-policy-check")
        } else {
            tracker.trackViewAction("registration-signupNative-policy-uncheck")
        }
        privacyColor.set(R.color.brand1)
    }

    fun onTermsClicked() {
        setTermsChecked(!termsAccepted)
        if (termsAccepted) {
            tracker.trackViewAction("registration-signupNative-terms-check")
        } else {
            tracker.trackViewAction("registration-signupNative-terms-uncheck")
        }
        termsColor.set(R.color.brand1)
    }

    /**
     * loadCountryConfig fills country, which later validation and requests read.
     */
    fun onScreenShown() {
        loadCountryConfig()
        updateCardFields()
        tracker.trackViewAppear("registration-signupNative")
    }

    /**
     * Picks the production entity when isUseProduction is set or pp is missing, and pp otherwise;
     * for example, with isUseProduction false and pp present it returns pp. The !! throws
     * NullPointerException if getLegal2 returns null or the chosen entity is null.
     */
    fun getLegalEntity(): ConfigurationModel.Legal.Entity {
        return with(configRepository.getLegal2()) {
            (if (userSession.isUseProduction || this?.pp == null) this?.production else this.pp)!!
        }
    }

    /**
     * Sends Feature.Open with the page name and source registration, then reports the page view;
     * trackFeatureClose below reverses the order.
     */
    private fun trackFeatureOpen(feature: String) {
        tracker.trackEvent(
            eventName = "Feature.Open",
            EventParams(key = "name", value = feature),
            EventParams(key = "source", value = "registration"),
        )
        tracker.trackViewAppear(feature)
    }

    private fun trackFeatureClose(feature: String) {
        tracker.trackViewDisappear(feature)
        tracker.trackEvent(eventName = "Feature.Close", EventParams(key = "name", value = feature))
    }

    /**
     * Shows an error resource chosen by ValidationField for the service's country, or -1 when
     * valid, and returns the result.
     */
    private fun validateCardNumber(): Boolean {
        val valid = registrationService.isValidCardNumber(cardNumber)
        if (!valid) {
            cardNumberError.set(ValidationField.CARD_NUMBER.getErrorMessage(registrationService.country))
        } else
            cardNumberError.set(-1)
        return valid
    }

    private fun validateEmail(): Boolean {
        val valid = registrationService.isValidEmail(email)
        if (!valid) {
            emailError.set(ValidationField.EMAIL.getErrorMessage())
        } else
            emailError.set(-1)
        return valid
    }

    /**
     * On failure the message is the validation error and the password hint joined by a space; on
     * success it becomes empty.
     */
    private fun validatePassword(context: Context): Boolean {
        val valid = registrationService.isValidPassword(password)
        if (!valid) {
            passwordErrorText.set(
                "${context.getString(ValidationField.PASSWORD.getErrorMessage())} " +
                        context.getString(R.string.SignUp_Password_Hint)
            )
        } else
            passwordErrorText.set("")
        return valid
    }

    private fun validateSecondValue(): Boolean {
        val valid = registrationService.isValidSecondValue(secondValue)
        if (!valid) {
            // With no second-value type loaded, an invalid value leaves the previous error
            // unchanged.
            country?.let { secondValueError.set(it.inputError.getErrorMessage()) }
        } else
            secondValueError.set(-1)
        return valid
    }

    private fun openPage(screen: String) {
        // Remembered so onPendingPageReturn can end tracking for this page.
        pendingScreen = screen
        trackFeatureOpen(screen)
        tracker.trackViewDisappear("registration-signupNative")
    }

    // make network call if data is valid
    private suspend fun checkEligibilityIfValid() {
        // Asks the service directly without touching the error fields, so background checks do not
        // show errors twice.
        if (registrationService.isValidCardNumber(this@NativeSignUpViewModel.cardNumber) &&
            registrationService.isValidSecondValue(this@NativeSignUpViewModel.secondValue)
        ) {
            callEligibilityRequest()
        }
    }

    // Make network call
    private suspend fun callEligibilityRequest() {

        // The processing text goes into both hint fields and is replaced by showCardNumberHint on
        // both success and failure.
        showProcessing() // pseudo error message
        // Clears text errors left by an earlier ValidationError outcome.
        cardNumberErrorText.set(null)
        secondValueErrorText.set(null)

        val cardNumber = this@NativeSignUpViewModel.cardNumber!! // we are sure about this
        // The second value fills exactly one parameter chosen by country and the others stay null;
        // for ES_TAX_NUMBER, taxNum gets the value and firstName and companyName are null. For any
        // other type, all three are null.
        val firstName: String? =
            if (country == SignUpSecondValue.RS_FULL_NAME) this@NativeSignUpViewModel.secondValue else null
        val taxNum: String? =
            if (country == SignUpSecondValue.ES_TAX_NUMBER) this@NativeSignUpViewModel.secondValue else null
        val companyName: String? =
            if (country == SignUpSecondValue.NL_COMPANY_NAME) this@NativeSignUpViewModel.secondValue else null
        registrationService.requestPersonEligibility(cardNumber, taxNum, firstName, companyName)
            .onSuccess { outcome ->
                showCardNumberHint() // Remove pseudo error
                // Success re-enables registration; each rejection sets inputChanged false and
                // shows the same error under both the card and second-value fields.
                when (outcome) {
                    is SignUpOutcome.SignUpSuccess -> {
                        inputChanged = true
                    }

                    is SignUpOutcome.NotFound -> {
                        inputChanged = false
                        showErrorResource(R.string.SignUp_Error_Cardholder_NotFound)
                    }

                    is SignUpOutcome.Conflict -> {
                        inputChanged = false
                        showErrorResource(R.string.SignUp_Error_Cardholder_AlreadyActivated)
                    }

                    is SignUpOutcome.Locked -> {
                        inputChanged = false
                        showErrorResource(R.string.SignUp_Error_Customer_Blocked)
                    }

                    is SignUpOutcome.ValidationError -> {
                        inputChanged = false
                        showErrorText(outcome.message)
                    }
                }
            }
            .onFailure { exception: Throwable ->
                logErrorForObject(exception, this@NativeSignUpViewModel, "callEligibilityRequest")
                showCardNumberHint() // Remove pseudo error
                // A lost connection gets the cannot-connect title, and any other failure gets the
                // generic error.
                if (exception is NotConnectedException) {
                    _errorEventResource.setValueAndReset(R.string.General_Error_CantConnectToServer_Title)
                } else {
                    _errorEventResource.setValueAndReset(R.string.General_Error)
                }
            }
    }

    // Request Identity
    private suspend fun callIdentityRequest() {
        // Each required value throws IllegalStateException when null; onRegisterClicked validates
        // them before launching this.
        val cardNumber = cardNumber ?: throw IllegalStateException("Card number is null")
        val firstName: String? =
            if (country == SignUpSecondValue.RS_FULL_NAME) secondValue else null
        val taxNum: String? =
            if (country == SignUpSecondValue.ES_TAX_NUMBER) secondValue else null
        val companyName: String? =
            if (country == SignUpSecondValue.NL_COMPANY_NAME) secondValue else null
        val password = password ?: throw IllegalStateException("Password is null")
        val email = email ?: throw IllegalStateException("Email is null")
        // Sent as null when the terms checkbox was not required, matching the check skipped in
        // onRegisterClicked.
        val isTermsAccepted: Boolean? =
            if (registrationService.isNotNetherlands()) termsAccepted else null
        val identityRequestData = PersonIdentityRequestData(
            cardNumber = cardNumber,
            fullName = firstName,
            legalIdentifier = taxNum,
            companyName = companyName,
            password = password,
            personalEmailAddress = email,
            privacyAgreement = privacyAccepted,
            tocAgreement = isTermsAccepted
        )
        // Unlike the eligibility check, a Conflict is shown inline on the card field, while other
        // rejections go out as one-shot events.
        registrationService.requestPersonIdentity(identityRequestData)
            .onSuccess { outcome ->
                loading8.set(false)
                when (outcome) {

                    is SignUpOutcome.SignUpSuccess -> {
                        _signUpSuccessEvents.setValueAndReset(true)
                    }

                    is SignUpOutcome.NotFound ->
                        _errorEventResource.setValueAndReset(R.string.SignUp_Error_Cardholder_NotFound)

                    is SignUpOutcome.Conflict ->
                        cardNumberError.set(R.string.SignUp_Error_Cardholder_AlreadyActivated)

                    is SignUpOutcome.Locked ->
                        _errorEventResource.setValueAndReset(R.string.SignUp_Error_Customer_Blocked)

                    is SignUpOutcome.ValidationError ->
                        _identityErrorEvents.setValueAndReset(outcome.message)
                }
            }.onFailure { exception: Throwable ->
                logErrorForObject(exception, this@NativeSignUpViewModel, "callIdentityRequest")
                loading8.set(false)
                if (exception is NotConnectedException) {
                    _errorEventResource.setValueAndReset(R.string.General_Error_CantConnectToServer_Title)
                } else {
                    _errorEventResource.setValueAndReset(R.string.General_Error)
                }
            }
    }

    // handles the card rules and the labels for the optional field.
    private fun loadCountryConfig() {
        // When the service returns no second-value type, country stays null and the placeholder
        // and hint stay unset.
        secondValueRequired.set(registrationService.hasSpecialInputRules())
        country = registrationService.getSecondValueType()
        country?.placeHolder?.let { cardNumberPlaceholder.set(it) }
        country?.hint?.let {
            hintState.set(Pair(it, false))
        }
    }

    private fun updateCardFields() {
        cardDigitalEnabled.set(registrationService.isEnabled())
        cardHolderVisible.set(registrationService.isNotNetherlands())
    }

    private fun setPolicyChecked(checked: Boolean) {
        privacyAccepted = checked
        policyChecked.set(checked)
    }

    private fun setTermsChecked(checked: Boolean) {
        termsAccepted = checked
        termsChecked.set(checked)
    }

    /**
     * Sets the same resource on both fields 100 ms later on the main thread.
     */
    private fun showErrorResource(@StringRes errorRes: Int) {
        postDelayedToMain {
            cardNumberError.set(errorRes)
            secondValueError.set(errorRes)
        }
    }

    /**
     * Shows the server's message on both fields 100 ms later on the main thread.
     */
    private fun showErrorText(errorText: String?) {
        postDelayedToMain {
            cardNumberErrorText.set(errorText)
            secondValueErrorText.set(errorText)
        }
    }

    // Pseudo error
    private fun showProcessing() {
        cardNumberHint.set(Pair(R.string.General_Processing, true))
        hintState.set(Pair(R.string.General_Processing, true))
    }

    /**
     * Restores the card placeholder and, when a type is loaded, its hint, replacing the processing
     * text set by showProcessing.
     */
    private fun showCardNumberHint() {
        cardNumberHint.set(Pair(R.string.SignUp_CardNumber_Placeholder, true))
        country?.let {
            hintState.set(Pair(it.hint, true))
        }
    }

    // run in main thread with 100ms delay
    private fun postDelayedToMain(block: () -> Unit) {
        // Creates a new main-looper Handler on each call and posts the block after 100 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            block.runRunnable()
        }, 100)
    }

    /**
     * Invokes the lambda; postDelayedToMain uses it to run the block inside its Runnable.
     */
    private fun (() -> Unit).runRunnable() {
        this()
    }
}
