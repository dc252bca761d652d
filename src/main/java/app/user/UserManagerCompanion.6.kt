package app.user

import app.api.ApiService
import app.auth.api.AuthApi
import app.companion.BarcodeParser
import app.companion.BearerToken2
import app.connection.ConnectionRepository
import app.repository.CustomerRepository
import app.repository.MetadataRepository
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.auth.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.io.File
import java.util.Date

class UserManagerCompanion : KoinComponent {

    private val tokenStorage: AuthApi = get()
    private val preferences: ApiService = get()
    private val barcodeStore: MetadataRepository = get()
    /**
     * inject() resolves CardsRepository lazily, on first access, unlike the eagerly resolved
     * fields around it.
     */
    private val cardStore: Lazy<CardsRepository> = inject()
    private val customerRepository: BarcodeParser = get()
    private val customerRepository2: DebugPreferences = get()
    private val eventBus: ConnectionRepository = get()
    private val customerRepository3: CustomerRepository = get()

    suspend fun updateSelectedCustomerDetailsFetchData() {
        val customer = fetchSelectedCustomer()
        barcodeStore.updateCustomerDetailsFetchDate(customer, Date())
    }

    suspend fun isFsdUserAndHasAddresses(): Boolean {
        val customer = fetchCustomer()
        if (!isApprovedBusiness(customer) || !isFsdCard(customer)) return false
        return getCardsRepository().hasAddresses(customer!!)
    }

    // A selected card without any business data belongs to a private (B2C) customer.
    suspend fun isSelectedCustomerB2c(): Boolean {
        // A missing customer or selected card counts as not B2C, so both cases return false.
        val customer = fetchCustomer() ?: return false
        val selectedCard = customer.selectedCard ?: return false
        return selectedCard.businessBranch == null &&
            selectedCard.businessId == null &&
            selectedCard.businessName == null
    }

    suspend fun isUserLoggedInAndHasBusiness(): Boolean {
        val customer = fetchCustomer()
        // A null customer yields false here and in the two checks below, so a logged-out user
        // matches none of the business states.
        return customer != null && businessesStateOf(customer) == BusinessesState.APPROVED_BUSINESS
    }

    suspend fun isUserWithPendingBusiness(): Boolean {
        val customer = fetchCustomer()
        return customer != null && businessesStateOf(customer) == BusinessesState.PENDING_BUSINESS
    }

    suspend fun isUserWithoutBusiness(): Boolean {
        val customer = fetchCustomer()
        return customer != null && businessesStateOf(customer) == BusinessesState.NO_BUSINESS
    }

    suspend fun uploadPhoto(photoFile: File): Result<ResponseBody> {
        // asRequestBody reads the file when the request is written, so the file must still exist
        // until the upload call returns.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                name = "file",
                filename = photoFile.name,
                body = photoFile.asRequestBody("application/octet-stream".toMediaType())
            )
            .build()

        val idamTokenResult = retrieveIdamToken()

        // The token failure's own exception is passed on; the generic message is used only if it
        // carries none.
        if (idamTokenResult.isFailure) {
            return Result.failure(
                idamTokenResult.exceptionOrNull() ?: Exception("Error while retrieving IDAM Token")
            )
        }

        // getOrThrow cannot throw here because the failure case has already returned.
        val bearerToken = BearerToken2(idamTokenResult.getOrThrow()).getToken()
        val customer = fetchSelectedCustomer()
        // Without a selected card or businessId, the upload is still sent, with an empty card
        // number.
        val result = preferences.uploadCardPhoto(
            tokenValue = bearerToken, cardNumber = customer.selectedCard?.businessId ?: "",
            photo = body,
        )
        if (result.isSuccessful()) {
            return Result.success(result.getBodyOrThrow())
        } else {
            // The generic error is used only when the response yields no error of its own.
            return Result.failure(
                result.getErrorOrNull() ?: Exception("Error while uploading photo")
            )
        }
    }

    suspend fun getCardholderId(): String {
        return customerRepository.toReadableString(fetchUsername())
    }
}
