package app.user

import android.content.Intent
import app.account.AccountRepository
import app.cache2.CacheStore
import app.extensions.logErrorForName
import app.extensions.orFalse
import app.login.LoginService
import app.repository.AllowListRepository
import app.repository.BusinessAddressRepository
import app.repository.CustomerCardsRepository
import app.repository.CustomerRepository
import app.repository.PendingBusinessRepository
import app.storage.DebugPreferences
import app.validation.IsCardSelectedValid
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.allowlist.models.AllowListResponse
import com.pelratro.app.companion.data.services.companioncard.model.PendingBusinessesResponse
import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class UserManagerCompanion(
    private val accountRepository: AccountRepository,
    private val isCardSelectedValid: IsCardSelectedValid,
    private val preferences: DebugPreferences,
    private val loginService: LoginService,
    private val authManager: AuthManager,
    private val customerRepository: CustomerRepository,
    private val pendingBusinessRepository: PendingBusinessRepository,
    private val allowListRepository: AllowListRepository,
    private val customerCardsRepository: CustomerCardsRepository,
    private val cacheStore: CacheStore,
    private val cardPhotoStore: CardPhotoStore,
    private val addressRepository: BusinessAddressRepository,
    private val customerFlow: kotlinx.coroutines.flow.w_2<CustomerUi>,
    private val customerStateFlow: kotlinx.coroutines.flow.b0_2<CustomerUi>,
    private val userTrackingManager: Lazy<*>,
    private val priteRixKeys: Lazy<*>,
    private val errorManager: Lazy<*>,
    private val dallaBexManager: Lazy<*>,
    private val accountStore: Lazy<*>
) : hh.c_2 {

    // Reloads the customer's details, pending businesses and allow list with a fresh IDAM token,
    // rebuilds the cards, stores the result and emits it; token errors may force a logout.
    private suspend fun updateCustomer(
        selectedCustomer: CustomerUi,
        updateServer: Boolean,
        updateToken: Boolean
    ): Flow<Result<CustomerUi>> = flow {
        authManager.retrieveIdamCustomerAccessToken(IdamRealm.ALEX, selectedCustomer, updateServer, updateToken)
            .onSuccess { token ->
                try {
                    val personDetailsResult = customerRepository.getPersonDetails(token)
                    val pendingBusinessesResult = pendingBusinessRepository.getPendingBusiness(token)
                    val allowListResult = allowListRepository.getAllowLists(
                        token,
                        countryManager.getCountryCode().lowercase(Locale.ROOT)
                    )

                    // All three responses must succeed before any field of the customer is
                    // changed, so a partial result never overwrites stored data.
                    if (allowListResult.isSuccess && personDetailsResult.isSuccess && pendingBusinessesResult.isSuccess) {
                        val personDetails: PersonDetailsResponse = personDetailsResult.getOrThrow()
                        val pendingBusinessesResponse: PendingBusinessesResponse = pendingBusinessesResult.getOrThrow()
                        val allowListResponse: AllowListResponse = allowListResult.getOrThrow()

                        // Validity is checked against the customer as it stands before the fresh
                        // cards are assigned.
                        val isCardValid = IsCardSelectedValid.isSelectedCardValid(selectedCustomer, personDetails)
                        val cards = buildCustomerCards(selectedCustomer, personDetails, pendingBusinessesResponse, allowListResponse)

                        selectedCustomer.firstName = personDetails.firstName
                        selectedCustomer.middleName = personDetails.middleName
                        selectedCustomer.lastname = personDetails.lastName
                        selectedCustomer.fullname = personDetails.fullName

                        // Stored categories are dropped only when the rebuilt card list differs
                        // from the current one, so an unchanged list keeps them.
                        if (selectedCustomer.cards != cards) {
                            customerRepository.deleteAllCategories(selectedCustomer.id)
                        }
                        selectedCustomer.cards = cards

                        // A selected customer with cards but no chosen card gets its first card
                        // selected, so the later card refresh has a target.
                        if (selectedCustomer.isSelected && selectedCustomer.cards.isNotEmpty() && !selectedCustomer.isCardSelected) {
                            selectedCustomer.cards[0].isSelected = true
                            refreshCustomer()
                        }

                        // A null selected card counts as false through orFalse, so card data is
                        // refreshed only for a selected card with a barcode.
                        if (selectedCustomer.isCardSelected && selectedCustomer.selectedCard?.isBarcodeNotEmpty.orFalse()) {
                            refreshCardData(token, selectedCustomer)
                            updateSelectedCard(selectedCustomer)
                        }

                        if (isCardValid && selectedCustomer.isSelected) {
                            setTrackingUserProperty()
                            refreshUserState()
                        }

                        // The customer is saved and time-stamped before listeners, the flow and
                        // the broadcast see the update.
                        customerRepository.saveCustomer(selectedCustomer)
                        lastUpdateStore.saveLastUpdate(selectedCustomer, Date())
                        handleCustomerUpdated(selectedCustomer)
                        if (selectedCustomer.isSelected) {
                            selectedCustomerListener.onSelectedCustomerUpdated(selectedCustomer)
                        }
                        customerFlow.emit(selectedCustomer)
                        emit(Result.success(selectedCustomer))
                        // The broadcast goes out after the result is emitted to this flow's
                        // collector.
                        broadcastManager.sendBroadcast(Intent("account_update"))
                    } else {
                        // Only the allow-list error is reported. When only the person-details or
                        // pending-business call fails, the flow completes without emitting
                        // anything.
                        val error = allowListResult.exceptionOrNull()
                        if (error != null) {
                            error.logErrorForName(this@UserManagerCompanion, "Error during customer update")
                            emit(Result.failure(error))
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is caught before the general Exception handler, so it is never
                    // logged or emitted as a failed update.
                    kotlinx.coroutines.a2_2.c(coroutineContext, e)
                } catch (e: Exception) {
                    e.logErrorForName(this@UserManagerCompanion, "Error during customer update")
                    emit(Result.failure(e))
                }
            }
            .onFailure { e ->
                e.logErrorForName(this@UserManagerCompanion, "Error during token request for customer")
                // The first five account errors clear the stored tokens before reporting the
                // logout. The next four only report it and leave the tokens in place. Any other
                // error is just logged and emitted.
                when (e) {
                    is IDAMApiErrors.InvalidCredentials -> {
                        authManager.clearTokens(tokenStorage)
                        logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.UnknownAccount -> {
                        authManager.clearTokens(tokenStorage)
                        logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.LockedAccount -> {
                        authManager.clearTokens(tokenStorage)
                        logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.BlockedAccount -> {
                        authManager.clearTokens(tokenStorage)
                        logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.InactiveState -> {
                        authManager.clearTokens(tokenStorage)
                        logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.InvalidUserType -> logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    is IDAMApiErrors.PasswordExpired -> logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    is IDAMApiErrors.UserAccountIssue -> logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                    is IDAMApiErrors.General -> logoutReasonFlow.b(LogoutReason.INVALID_CREDENTIALS)
                }
                // The failure is emitted for every token error, including ones that no branch
                // above matched.
                emit(Result.failure(e))
            }
    }
}
