/*
 * Runs a country-specific native sign-up flow: it reads the current country code from the injected
 * CountryManager, then picks input masks, the optional second field, and validation rules for hu,
 * nl, es and rs. The per-country lookups lowercase the code and throw IllegalArgumentException for
 * any other country, so callers must only use them where those countries apply. Both request
 * methods send the lowercased country to SignUpApi and pass the ApiResult through one shared
 * mapper into a Result of SignUpOutcome.
 */
package app.user

import api.SignUpApi
import app.companion.UserTypeMatcher
import app.extensions.JsonConverter
import app.storage.DebugPreferences
import com.google.gson.reflect.TypeToken
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.signup.models.PersonIdentityRequestData
import com.pelratro.app.companion.data.services.signup.models.ValidationErrorResponse
import com.pelratro.app.companion.domain.errors.APIErrors
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NativeSignUpManager : KoinComponent {
    /**
     * Read again on every access of country, so a country change takes effect on the next call
     * without rebuilding this object.
     */
    private val settings by inject<CountryManager>()

    private val apiClient by inject<SignUpApi>()

    private val userRepository by inject<DebugPreferences>()

    private val legalIdentifierType by inject<UserTypeMatcher>()

    val country: String
        get() = settings.getCountryCode()

    fun isLegalIdentifierTypeSupported(): Boolean {
        // The answer depends on the isUseProduction flag from DebugPreferences, which is handed to
        // UserTypeMatcher.isAlexNewSignup.
        return legalIdentifierType.isAlexNewSignup(userRepository.isUseProduction)
    }

    fun getInputMask(): Masks {
        return when (val countryCode = country.lowercase()) {
            "hu" -> Masks("[0000000000000000000000]", emptyList())
            "nl" -> Masks(
                "[0000000000000000000000]",
                listOf("[00] [00000000] [0] [0] [0]", "[00] [000000]{.}[0] [0] [0] [0]")
            )
            "es" -> Masks("[0000000000000000000000]", emptyList())
            "rs" -> Masks("[0000000000000000000000]", listOf("[0000000000000]"))
            else -> throw IllegalArgumentException("For country $countryCode there is no input mask")
        }
    }

    /**
     * Returns null for hu, which has no second field; isValidSecondValue has no hu branch and
     * throws for it.
     */
    fun getSecondValueType(): SignUpSecondValue? {
        return when (val countryCode = country.lowercase()) {
            "hu" -> null
            "nl" -> SignUpSecondValue.NL_COMPANY_NAME
            "es" -> SignUpSecondValue.ES_TAX_NUMBER
            "rs" -> SignUpSecondValue.RS_FULL_NAME
            else -> throw IllegalArgumentException("For country $countryCode there is no second value type")
        }
    }

    fun getSecondaryInputMask(): Masks? {
        // The second value type is resolved first, so hu, nl and rs return null here and only es
        // reaches the inner when; an unsupported country throws from getSecondValueType before
        // that.
        if (getSecondValueType() == SignUpSecondValue.ES_TAX_NUMBER) {
            return when (val countryCode = country.lowercase()) {
                "es" -> Masks(
                    "[A][00000000]",
                    listOf("[00000000][A]", "[A][0000000][A]")
                )
                else -> throw IllegalArgumentException("For country $countryCode there is no input mask")
            }
        }

        return null
    }

    fun isValidCardNumber(number: CharSequence?): Boolean {
        // Null input is false without reading the country; otherwise, for example, any
        // 22-character hu value passes on length alone, whatever its characters.
        return number?.let { value ->
            when (val countryCode = country.lowercase()) {
                "hu" -> value.length == 22
                "nl" -> nlCardNumberPattern.matches(value)
                "es" -> value.length == 22
                "rs" -> rsCardNumberPattern.matches(value)
                else -> throw IllegalArgumentException("For country $countryCode there is no card validation rule")
            }
        } ?: false
    }

    fun isValidEmail(email: CharSequence?): Boolean {
        return email?.let { emailPattern.matches(it) } ?: false
    }

    fun isValidSecondValue(value: CharSequence?): Boolean {
        // Lengths count characters, so an empty string fails for nl (1..35) and rs (1..30); es
        // uses the pattern below.
        return value?.let { number ->
            when (val countryCode = country.lowercase()) {
                "nl" -> number.length in 1..35
                "es" -> esIdentificationPattern.matches(number)
                "rs" -> number.length in 1..30
                else -> throw IllegalArgumentException("For country $countryCode there is no second value validation rule")
            }
        } ?: false
    }

    fun isEnabled(): Boolean {
        return true
    }

    fun isAgreementAccepted(value: Boolean): Boolean {
        return value
    }

    fun isConsentGiven(value: Boolean): Boolean {
        return value
    }

    fun isValidPassword(password: CharSequence?): Boolean {
        return password?.let { value ->
            val count = value.length

            // Both checks must hold: "abc defgh" fails the pattern, and the 7-character "abcdefg"
            // fails the 8..50 range.
            passwordPattern.matches(value) && count in 8..50
        } ?: false
    }

    fun hasSpecialInputRules(): Boolean {
        val value = country.lowercase()
        // Any country outside these three returns false here instead of throwing, so hu and
        // unknown codes are treated alike.
        return value == "nl" || value == "es" || value == "rs"
    }

    fun isNotNetherlands(): Boolean {
        return country.lowercase() != "nl"
    }

    suspend fun requestPersonEligibility(
        cardNumber: String,
        legalIdentifier: String?,
        fullName: String?,
        companyName: String?
    ): Result<SignUpOutcome> {
        // The country is lowercased, which matches the lowercase keys the validators use.
        return apiClient
            .checkRegistrablePerson(country.lowercase(), cardNumber, legalIdentifier, fullName, companyName)
            .mapSignUpResponse()
    }

    suspend fun requestPersonIdentity(requestData: PersonIdentityRequestData): Result<SignUpOutcome> {
        return apiClient
            .updatePersonIdentity(country.lowercase(), requestData)
            .mapSignUpResponse()
    }

    // Known HTTP errors become outcomes; any other error message is parsed as a validation error body.
    private fun ApiResult<Unit>.mapSignUpResponse(): Result<SignUpOutcome> {
        return when {
            // The result type is Unit, so a success carries no body and always maps to
            // SignUpSuccess.
            isSuccess -> {
                Result.success(SignUpOutcome.SignUpSuccess())
            }
            else -> when (val error = getErrorOrNull()) {
                is APIErrors.Error404 -> Result.success(SignUpOutcome.NotFound())
                is APIErrors.Error409 -> Result.success(SignUpOutcome.Conflict())
                is APIErrors.Error423 -> Result.success(SignUpOutcome.Locked())
                is APIErrors.NoInternet -> {
                    // Losing the connection, or an error body that cannot be read, is returned as a
                    // failure; every other response, including validation errors, is a successful outcome.
                    Result.failure(error)
                }
                else -> {
                    // A null error turns into the text "null" here; if parsing throws or yields no
                    // object, model is null and the failure branch runs.
                    val content = error?.message.toString()
                    val model = runCatching {
                        JsonConverter.gson.fromJson<ValidationErrorResponse>(content, object : TypeToken<ValidationErrorResponse>() {}.type)
                    }.getOrNull()
                    if (model == null) {
                        // The fallback exception is used only when there was no error object at
                        // all.
                        Result.failure(error ?: IllegalStateException("Unknown sign-up error"))
                    } else {
                        // The message from the parsed body becomes the outcome's message.
                        Result.success(SignUpOutcome.ValidationError(model.message))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Accepts either 22 digits or a 13-character form: eight digits, one character from the
         * bracket class, then four digits.
         */
        private val nlCardNumberPattern by lazy { Regex("^(\\d{8}[\\d|.]\\d{4}|\\d{22})$") }
        /**
         * Three alternatives: eight digits then a letter ("12345678Z"), a letter, seven digits and
         * a letter, or a letter then eight digits; these match the three es masks above.
         */
        private val esIdentificationPattern by lazy { Regex("^\\d{8}[A-Za-z]$|^[A-Za-z]\\d{7}[A-Za-z]$|^[A-Za-z]\\d{8}$") }
        private val rsCardNumberPattern by lazy { Regex("^(\\d{13}|\\d{22})$") }
        private val emailPattern by lazy { Regex("^\\S.*@(\\S+\\.)+\\S{2}\\S*$") }
        /**
         * Only rejects whitespace; the length limit is applied separately in isValidPassword.
         */
        private val passwordPattern by lazy { Regex("^[^\\s]*$") }
    }
}
