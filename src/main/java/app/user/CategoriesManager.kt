/*
 * Keeps a locally stored category list in step with a remote catalogue for the selected customer.
 * getCategories emits one Result per collection. While the stored data is not expired it emits
 * success without any network call; otherwise it emits the outcome of loadCategories.
 * loadCategories builds query values from country and store state, obtains a token through
 * retrieveIdamAccessToken and, when the response has a body, replaces the stored categories. The
 * fetch date is written only after a successful load for a known customer, so a failed load leaves
 * the data marked expired. getCachedCategories reads the stored rows directly.
 */
package app.user

import app.companion.BarcodeParser
import app.companion.BearerToken
import app.filters.ArticleFilter
import app.repository.CategoriesRepository
import app.repository.MetadataRepository
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.database.room.model.categories.RoomArticleCategoryEntity
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class CategoriesManager(
    private val categoriesRepository: CategoriesRepository,
    private val userManagerCompanion: UserManagerCompanion,
    private val storeManager: StoreManager,
    private val countryManager: CountryManager,
    private val mshopBlockStatusManager: MshopBlockStatusManager,
    private val metadataRepository: MetadataRepository,
    private val b2cManager: B2cManager
) {
    suspend fun getCachedCategories(): List<RoomArticleCategoryEntity> = categoriesRepository.getAllCategories()
    fun getCategories(): Flow<Result<Unit>> = flow {
        val result = userManagerCompanion.getSelectedCustomerAsResult()

        if (result.isSuccess) {
            val user = result.getOrThrow()
            if (!metadataRepository.isCategoryExpired(user)) {
                emit(Result.success(Unit))
            } else {
                val categoriesResult = loadCategories(user)
                if (categoriesResult.isSuccess) {
                    metadataRepository.updateCategoriesFetchDate(user.id, Date())
                }
                emit(categoriesResult)
            }
        } else if (result.exceptionOrNull() != null) {
            emit(
                loadCategories(user = null)
            )
        }
    }

    private suspend fun isBarcodeBlocked(user: CustomerUi): Boolean {
        // A customer with no selected card or no barcode counts as not blocked.
        return user.selectedCard?.barcodeNumber?.let { mshopBlockStatusManager.isUserBlocked(it) }
            ?: false
    }

    private suspend fun loadCategories(user: CustomerUi?): Result<Unit> {
        val filterMaps = ArticleFilter.createQueryFilters(
            countryManager = countryManager, feature = Feature.OrderLists, isAddressSelected = storeManager.isDepot()
        )
        // If several filter entries carry the "assortment" key, the last one wins; with none,
        // assortment is passed as null.
        val assortmentValue = filterMaps.lastOrNull { it.key == "assortment" }

        val filialNo = storeManager.getEffectiveStoreId()

        val locale = countryManager.getCountryCode().lowercase()

        val tokenResult = retrieveIdamAccessToken(user)
        return if (tokenResult.isSuccess) {
            val token = tokenResult.getOrThrow()
            val idamToken = BearerToken(token).getToken()
            val barcodeNumber =
                user?.selectedCard?.barcodeNumber?.takeIf { it.isNotEmpty() }
            val compactCode = barcodeNumber?.let { barcode ->
                BarcodeParser.toCompactCode(barcode)
            }
            val result = categoriesRepository.fetchCategories(
                token = idamToken,
                assortment = assortmentValue?.value,
                country = locale,
                customerId = compactCode,
                locale = WebshopLocale(locale),
                storeId = filialNo
            )

            when (result) {
                is ApiResult.Success -> {
                    // Stored categories are replaced only for a Success with a non-null body; a
                    // null body or any other ApiResult falls through to a failure holding a bare
                    // Throwable.
                    result.body?.let { categories ->
                        categoriesRepository.replaceCategories(categories)
                        return Result.success(Unit)
                    }
                }

                else -> Unit
            }

            Result.failure(Throwable())
        } else {
            // The token failure's own exception is passed on; a plain Throwable is used only when
            // none is present.
            return tokenResult.exceptionOrNull()?.let {
                Result.failure(it)
            } ?: Result.failure(Throwable())
        }
    }

    /**
     * A customer token is requested only for a known customer for whom shouldUseAnonymousSearch is
     * false; every other case uses the client token.
     */
    private suspend fun retrieveIdamAccessToken(user: CustomerUi?) = if (user == null) {
        userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
    } else if (!shouldUseAnonymousSearch(user)) {
        userManagerCompanion.retrieveIdamCustomerAccessToken(IdamRealm.BETTY, user, false, true)
    } else if (shouldUseAnonymousSearch(user)) {
        userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
    } else {
        userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
    }

    /**
     * Both the block check and the B2C check run before the result is combined. For example, an
     * approved business with an unblocked barcode that is not B2C returns false, while any one
     * failing condition returns true.
     */
    private suspend fun shouldUseAnonymousSearch(user: CustomerUi): Boolean {
        val isApprovedBusiness = user.selectedBusinessState == BusinessesState.APPROVED_BUSINESS
        val isBlocked = isBarcodeBlocked(user)
        val isB2C = b2cManager.isB2C(user)
        return !isApprovedBusiness || isBlocked || isB2C
    }
}
