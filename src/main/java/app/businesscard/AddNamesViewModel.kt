/*
 * Collects a cardholder's first and last name, checks them, and sends them through a two-step
 * backend flow that ends with a card to add. The text-change callbacks store the latest raw text
 * and, when name input limiting is on, flag disallowed characters in non-blank text. submitNames
 * checks only for empty fields before setPersonName runs. A successful name response chains, in
 * the same coroutine, into setCardsToBeAdded with the constructor's card number. Every outcome
 * reaches the view as a one-shot Event on LiveData, and most steps also record an analytics
 * action.
 */
package app.businesscard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.user.SelfSignUpManager
import com.google.gson.Gson
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.signup.ValidationErrorBody
import com.pelratro.app.companion.domain.models.signup.CardToBeAdded
import de.metro.alex.customer.priterix.makro.R
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * cardNumber is used only for the second backend call, after the names have been accepted.
 */
class AddNamesViewModel(private val cardNumber: String) : BaseViewModel() {

    /**
     * All three dependencies are resolved lazily by Koin on first use; featureFlags is consulted
     * only for whether name input is limited.
     */
    private val cardRepository: SelfSignUpManager by inject()
    private val analytics: AnalyticsTracker by inject()
    private val featureFlags: UserTypeMatcher by inject()

    private val mutableCardAdded = MutableLiveData<Event<CardToBeAdded>>()
    val cardAdded: LiveData<Event<CardToBeAdded>> = mutableCardAdded

    private val mutableFirstNameError = MutableLiveData<Event<Int>>()
    val firstNameError: LiveData<Event<Int>> = mutableFirstNameError

    /**
     * Carries the length limit reported by the server for the first name, which can be null if the
     * error body has none.
     */
    private val mutableFirstNameLimit = MutableLiveData<Event<Int?>>()
    val firstNameLimit: LiveData<Event<Int?>> = mutableFirstNameLimit

    private val mutableLastNameError = MutableLiveData<Event<Int>>()
    val lastNameError: LiveData<Event<Int>> = mutableLastNameError

    private val mutableLastNameLimit = MutableLiveData<Event<Int?>>()
    val lastNameLimit: LiveData<Event<Int?>> = mutableLastNameLimit

    private val mutableNavigateToCardBlock = MutableLiveData<Event<Unit>>()
    val navigateToCardBlock: LiveData<Event<Unit>> = mutableNavigateToCardBlock

    /**
     * Only ever set to true, by onViewReady; nothing here disables it again.
     */
    private val mutableContinueEnabled = MutableLiveData<Boolean>()
    val continueEnabled: LiveData<Boolean> = mutableContinueEnabled

    /**
     * Both names keep the latest raw text even when it failed the character check, so a rejected
     * name can still be submitted.
     */
    private var firstName: String? = null
    private var lastName: String? = null

    private val namePattern = Pattern.compile(NAME_PATTERN)

    fun trackScreenShown() {
        analytics.trackViewAppear("registration-addBusiness-enterName")
    }

    fun trackScreenHidden() {
        analytics.trackViewDisappear("registration-addBusiness-enterName")
    }

    private fun trackPersonBlocked() {
        analytics.trackViewAction("registration-addBusiness-enterName-response-personBlocked")
    }

    private fun trackResponseInvalid() {
        analytics.trackViewAction("registration-addBusiness-enterName-response-invalid")
    }

    private fun trackContinueInvalid() {
        analytics.trackViewAction("registration-addBusiness-enterName-continue-invalid")
    }

    private fun trackContinueValid() {
        analytics.trackViewAction("registration-addBusiness-enterName-continue-valid")
    }

    private fun trackResponseError() {
        analytics.trackViewAction("registration-addBusiness-enterName-response-error")
    }

    private fun trackResponseSuccess() {
        analytics.trackViewAction("registration-addBusiness-enterName-response-success")
    }

    fun setLoadingFlag() {
        showLoading()
    }

    /**
     * Both fields are checked, not just the first empty one, so both errors can show at once. For
     * example, an empty first name and a filled last name give one first-name error,
     * trackContinueInvalid, and no backend call.
     */
    fun submitNames() {
        // check if first and last names are valid
        var error = false
        // show errors for empty fields
        if (firstName.isNullOrEmpty()) {
            error = true
            mutableFirstNameError.value = Event(R.string.AddCard_Cardholder_Error)
        }
        if (lastName.isNullOrEmpty()) {
            error = true
            mutableLastNameError.value = Event(R.string.AddCard_Cardholder_Error)
        }

        // no error
        if (!error) {
            trackContinueValid()

            // set names by calling backend
            setPersonName()
        } else {
            trackContinueInvalid()
        }
    }

    /** Enables continue once the inputs are in place; the names are checked when it is tapped. */
    fun onViewReady() {
        mutableContinueEnabled.value = true
    }

    /**
     * Null or blank text never raises the disallowed-characters error; an empty field is reported
     * only by submitNames.
     */
    fun onFirstNameChanged(text: CharSequence?) {
        firstName = text?.toString()

        val isValid = isValidName(text)

        if (!isValid) {
            if (text != null && !text.isBlank()) {
                mutableFirstNameError.value =
                    Event(R.string.AddCard_Cardholder_FirstName_DisallowedCharacters)
            }
        }
    }

    fun onLastNameChanged(text: CharSequence?) {
        lastName = text?.toString()

        val isValid = isValidName(text)

        if (!isValid) {
            if (text != null && !text.isBlank()) {
                mutableLastNameError.value =
                    Event(R.string.AddCard_Cardholder_LastName_DisallowedCharacters)
            }
        }
    }

    /**
     * The non-null assertions rely on submitNames having confirmed that both names are non-empty
     * before calling this.
     */
    private fun setPersonName() {
        launch {
            hideLoading()

            showLoading()

            // Each emitted result goes to PersonNameCollector, whose success branch continues into
            // setCardsToBeAdded.
            cardRepository.setPersonName(firstName!!, lastName!!).collect(PersonNameCollector())
        }
    }

    /**
     * Suspends inside the coroutine started by setPersonName, so the two calls run one after the
     * other.
     */
    private suspend fun setCardsToBeAdded() {
        showLoading()

        cardRepository.setCardsToBeAdded(cardNumber).collect(AddCardCollector())
    }

    /**
     * Only the first validation error is used, and a null or empty list posts nothing. A length
     * error on a name field publishes the server's limit to that field. A disallowed-characters
     * error publishes the same message as the local check. Any other kind or field becomes the
     * generic error.
     */
    private fun handleValidationError(body: ValidationErrorBody) {
        (body.validationErrors?.firstOrNull())?.let { error ->
            when {
                error.isMaxLengthError() -> {
                    if (error.isFirstNameError()) {
                        mutableFirstNameLimit.value = Event(body.validationErrors.firstOrNull()?.limit)
                    } else if (error.isLastNameError()) {
                        mutableLastNameLimit.value = Event(body.validationErrors.firstOrNull()?.limit)
                    } else {
                        showUnknownError()
                    }
                }
                error.isDisallowedCharacters() -> {
                    if (error.isFirstNameError()) {
                        mutableFirstNameError.value = Event(R.string.AddCard_Cardholder_FirstName_DisallowedCharacters)
                    } else if (error.isLastNameError()) {
                        mutableLastNameError.value = Event(R.string.AddCard_Cardholder_LastName_DisallowedCharacters)
                    } else {
                        showUnknownError()
                    }
                }
                else -> {
                    showUnknownError()
                }
            }
        }
    }

    /**
     * Every path that ends in the generic message goes through here, so the error is tracked once
     * per message.
     */
    private fun showUnknownError() {
        trackResponseError()
        postIntEvent(R.string.General_Error_Unknown_Body)
    }

    /**
     * Handles the name request's result. Success starts the card step without hiding loading,
     * since that step shows loading again. Failure maps no internet to a connection message and a
     * 400 to validation handling. Any other error becomes the generic message.
     */
    private inner class PersonNameCollector : FlowCollector<Result<Any?>> {
        override suspend fun emit(result: Result<Any?>) {
            result.onSuccess {
                setCardsToBeAdded()
            }.onFailure { error ->
                when (error) {
                    is APIErrors.NoInternet -> {
                        postIntEvent(R.string.General_Error_CantConnectToServer_Header)
                    }
                    is APIErrors.Error400 -> {
                        val errorBody = (error as APIErrors.Error400).errorBody

                        val body = errorBody?.let {
                                // runCatching turns a body that Gson cannot parse into null, which
                                // then falls through to the generic error.
                                runCatching { Gson().getAdapter(ValidationErrorBody::class.java).fromJson(it) }.getOrNull()
                            }

                        if (body != null) {
                            if (body.isValidationError()) {
                                handleValidationError(body)
                            } else {
                                showUnknownError()
                            }
                        } else {
                            showUnknownError()
                        }
                    }
                    else -> showUnknownError()
                }

                // Whichever failure branch ran, loading ends hidden.
                showLoading()
                hideLoading()
            }
        }
    }

    /**
     * Handles the card step's result. Loading is hidden first for both outcomes. A 400 and a 423
     * both send the view to the card-block screen with no message, and only their analytics
     * actions differ.
     */
    private inner class AddCardCollector : FlowCollector<Result<CardToBeAdded>> {
        override suspend fun emit(result: Result<CardToBeAdded>) {
            hideLoading()

            result.onSuccess { cardToBeAdded ->
                trackResponseSuccess()

                mutableCardAdded.value = Event(cardToBeAdded)
            }.onFailure { error ->
                var errorResId: Int? = null

                when (error) {
                    is APIErrors.NoInternet -> {
                        errorResId = R.string.General_Error_CantConnectToServer_Header
                    }
                    is APIErrors.Error400 -> {
                        trackResponseInvalid()
                        mutableNavigateToCardBlock.value = Event(Unit)
                    }
                    is APIErrors.Error423 -> {
                        trackPersonBlocked()
                        mutableNavigateToCardBlock.value = Event(Unit)
                    }
                    else -> {
                        errorResId = R.string.General_Error_Unknown_Body
                    }
                }

                // only post a message if there actually is one
                errorResId?.let { postIntEvent(it) }
            }
        }
    }

    /**
     * With limiting off, any input counts as valid, including null. With it on, null is invalid
     * and matches() requires the whole text to fit the pattern, so an empty string also fails
     * because of the trailing +.
     */
    private fun isValidName(name: CharSequence?): Boolean {
        // when name input is limited, only characters of the allowed set are accepted
        return if (featureFlags.hasLimitNameInput()) {
            name?.let {
                namePattern.matcher(it).matches()
            } ?: false
        } else {
            true
        }
    }

    companion object {
        /**
         * A single character class with a + quantifier: the text must be one or more characters,
         * each drawn from this set.
         */
        internal const val NAME_PATTERN =
            "[ !\"#\$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ\\[\\]^_6x`abcdefghijklmno7xpqrstuvwxyz{|}~\u00a0\u0104\u0105\u0141\u20ac\u201e\u0160\u00a7\u0161\u00a9\u0218\u00ab\u0179\u00ad\u017a\u017b\u00b0\u00b1\u010c\u0142\u017d\u201d\u00b6\u00b7\u017e\u010d\u0219\u00bb\u0152\u0153\u0178\u017c\u00c0\u00c1\u00c2\u0102\u00c4\u0106\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u0110\u0143\u00d2\u00d3\u00d4\u0150\u00d6\u015a\u0170\u00d9\u00da\u00db\u00dc\u0118\u021a\u00df\u00e0\u00e1\u00e2\u0103\u00e4\u0107\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u0111\u0144\u00f2\u00f3\u00f4\u0151\u00f6\u015b\u0171\u00f9\u00fa\u00fb\u00fc\u0119\u021b\u00ff]+"
    }
}
