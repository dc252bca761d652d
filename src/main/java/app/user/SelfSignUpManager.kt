/*
 * Wraps the self sign-up calls to the person API as cold flows that each emit one Result. Every
 * flow resolves the selected customer and requests a BETTY-realm access token first. If the token
 * fails, the flow emits that failure and ends before any network call. Otherwise it sends the
 * token as a bearer token with the lowercased country code, and maps the API response to success
 * or failure.
 */
package app.user

import api.PersonApi
import app.base.toException
import app.companion.BearerToken
import app.extensions.toJson
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.signup.models.AddCardBody
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpNameBody
import com.pelratro.app.companion.domain.models.signup.AccountStatus
import com.pelratro.app.companion.domain.models.signup.CardToBeAdded
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import java.io.File

class SelfSignUpManager : KoinComponent {
    /**
     * The three dependencies are fetched from Koin only on first access, so creating this class
     * does not need them registered yet.
     */
    private val signUpApi by lazy { getKoin().get<PersonApi>() }
    private val customerRepository by lazy { getKoin().get<UserManagerCompanion>() }
    private val accountProvider by lazy { getKoin().get<CountryManager>() }

    suspend fun setCardsToBeAdded(cardId: String) = flow {
        val customer = customerRepository.fetchSelectedCustomer()
        // The early return@flow on a failed token is what keeps the token.getOrThrow() below from
        // throwing; it is reached only when the token succeeded.
        val token = customerRepository.retrieveIdamCustomerAccessToken(IdamRealm.BETTY, customer, true, false).also {
            if (it.isFailure) {
                emit(Result.failure<CardToBeAdded>(it.exceptionOrNull()!!))
                return@flow
            }
        }

        val response = signUpApi.getCardToBeAdded(
            BearerToken(
                token.getOrThrow(),
            ).token,
            accountProvider.getCountryCode().lowercase(),
            cardId
        )

        // A Success whose body is null matches neither branch, so the flow completes without
        // emitting anything.
        if (response is ApiResult.Success) {
            response.body?.let {
                val data = CardToBeAdded(it)
                emit(Result.success(data))
            }
        }
        if (response is ApiResult.Failure) {
            emit(Result.failure(response.apiError))
        }
    }

    suspend fun getAccountStatus() = flow {
        val customer = customerRepository.fetchSelectedCustomer()
        // The same token guard as in setCardsToBeAdded; a failure here emits Result<AccountStatus>
        // and skips the status request.
        val token = customerRepository.retrieveIdamCustomerAccessToken(IdamRealm.BETTY, customer, true, false).also {
            if (it.isFailure) {
                emit(Result.failure<AccountStatus>(it.exceptionOrNull()!!))
                return@flow
            }
        }

        val response = signUpApi.getAccountStatus(
            BearerToken(
                token.getOrThrow(),
            ).token,
            accountProvider.getCountryCode().lowercase()
        )

        // A Success with a null body emits nothing, just as in setCardsToBeAdded.
        if (response is ApiResult.Success) {
            response.body?.let {
                val data = AccountStatus(it)
                emit(Result.success(data))
            }
        }

        if (response is ApiResult.Failure) {
            emit(Result.failure(response.apiError))
        }
    }

    suspend fun addCard(cardData: AddCardBody, cardFile: File) = flow {
        val customer = customerRepository.fetchSelectedCustomer()
        val token = customerRepository.retrieveIdamCustomerAccessToken(IdamRealm.BETTY, customer, true, false).also {
            if (it.isFailure) {
                emit(Result.failure<Unit>(it.exceptionOrNull()!!))
                return@flow
            }
        }

        // The multipart form carries two parts: "cardFile" streams the file under its own name as
        // application/octet-stream, and "data" holds cardData serialized with toJson.
        val requestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "cardFile",
                    cardFile.name,
                    cardFile.asRequestBody("application/octet-stream".toMediaType())
                )
                .addFormDataPart("data", cardData.toJson())
                .build()

        val response = signUpApi.addCards(
            BearerToken(
                token.getOrThrow(),
            ).token,
            accountProvider.getCountryCode().lowercase(),
            requestBody
        )

        // Unlike the other methods, this response is judged by isSuccessful rather than by
        // ApiResult subtype, and any unsuccessful response is turned into an exception by
        // toException.
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else emit(Result.failure(response.toException()))
    }

    /**
     * This is the only method not marked suspend; the flow body still runs only when collected.
     */
    fun setPersonName(firstName: String, lastName: String) = flow {
        val customer = customerRepository.fetchSelectedCustomer()
        val token = customerRepository.retrieveIdamCustomerAccessToken(IdamRealm.BETTY, customer, true, false).also {
            if (it.isFailure) {
                emit(Result.failure<Unit>(it.exceptionOrNull()!!))
                return@flow
            }
        }

        val response = signUpApi.putPersonName(
            BearerToken(
                token.getOrThrow(),
            ).token,
            accountProvider.getCountryCode().lowercase(),
            PersonSignUpNameBody(firstName, lastName)
        )

        if (response is ApiResult.Success) {
            // The body is emitted as-is, so a Success with a null body yields Result.success(null)
            // instead of an empty flow.
            emit(Result.success(response.body))
        }
        if (response is ApiResult.Failure) emit(Result.failure(response.apiError))
    }
}
