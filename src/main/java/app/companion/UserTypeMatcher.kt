/*
 * Decides whether app features are shown or usable for the current customer by checking a feature
 * switch and a per-country configuration filter against the customer's selected card. Each public
 * feature query fetches its ConfigurationFilter from countryManager and passes it, with a mode, to
 * isFeatureAvailableOrVisible. That method gives false when the feature is disabled or the filter
 * is absent. Otherwise five sub-checks each return true, false or null, where null means that part
 * of the filter is unset, and combineAllFlags merges them. Customer data is read from userManager
 * on every call, so results follow whichever customer and card are selected at that moment.
 */
package app.companion

import app.priterix.MembershipTier
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import org.koin.core.component.KoinComponent
import storage.cache.ConfigurationFilter

class UserTypeMatcher (
    private val countryManager: CountryManager,
    private val featureAvailability: FeatureChecker,
    private val userManager: UserManagerCompanion
) : KoinComponent{

    /**
     * Picks the availableFor or visibleFor part of the filter for the role, card type and
     * allow-list checks; the segment and home store parts are chosen separately inside
     * isFeatureAvailableOrVisible.
     */
    private fun resolveAvailability(
        availabilityVisibility: AvailabilityMode,
        config: ConfigurationFilter,
    ) = when (availabilityVisibility) {
        AvailabilityMode.availableFor -> CardTypeFilter(config.availableFor)

        AvailabilityMode.visibleFor -> CardTypeFilter(config.visibleFor)
    }

    suspend fun isDallaBexVisible() =
        isFeatureAvailableOrVisible(
            Feature.DallaBex,
            AvailabilityMode.visibleFor,
            countryManager.getDallaBex2()
        ) || isFeatureAvailableOrVisible(
            Feature.DallaBex,
            AvailabilityMode.visibleFor,
            countryManager.getDallaBex2()
        )

    suspend fun isSearchVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Search,
            AvailabilityMode.visibleFor,
            countryManager.getSearch2()
        )

    suspend fun isSearchAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Search,
            AvailabilityMode.availableFor,
            countryManager.getSearch2()
        )

    suspend fun isShoppingListVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.ShoppingList,
            AvailabilityMode.visibleFor,
            countryManager.getShoppingList2()
        )

    suspend fun isOrderListsAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.OrderLists,
            AvailabilityMode.availableFor,
            countryManager.getOrderLists2()
        )

    suspend fun isSearchScanBarcodeAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.SearchScanBarcode,
            AvailabilityMode.availableFor,
            countryManager.getScanBarcode()
        )

    /**
     * Visible when either the vanilla or the supersmart variant passes; when getFendeMex returns
     * null, that side gets a null config and so gives false.
     */
    suspend fun isFendeMexVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.ScanGo,
            AvailabilityMode.visibleFor,
            countryManager.getFendeMex()?.vanilla
        )
                || isFeatureAvailableOrVisible(
            Feature.ScanGo,
            AvailabilityMode.visibleFor,
            countryManager.getFendeMex()?.supersmart
        )

    suspend fun isPromotionsVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Promotions,
            AvailabilityMode.visibleFor,
            countryManager.getPromotions2()
        )

    suspend fun isPromotionsAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Promotions,
            AvailabilityMode.availableFor,
            countryManager.getPromotions2()
        )

    suspend fun isBasketVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Basket,
            AvailabilityMode.visibleFor,
            countryManager.getBasket2()
        )

    suspend fun isBasketAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Basket,
            AvailabilityMode.availableFor,
            countryManager.getBasket2()
        )

    suspend fun isPersonalizationConsentVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.PersonalizationConsent,
            AvailabilityMode.visibleFor,
            countryManager.getPersonalizationConsent2()
        )

    suspend fun isInvoicesVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Invoices,
            AvailabilityMode.visibleFor,
            countryManager.getInvoices2()
        )

    suspend fun isInvoicesAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Invoices,
            AvailabilityMode.availableFor,
            countryManager.getInvoices2(),
        )

    suspend fun isKickbackVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Kickback,
            AvailabilityMode.visibleFor,
            countryManager.getKickback2()
        )

    suspend fun isKickbackAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.Kickback,
            AvailabilityMode.availableFor,
            countryManager.getKickback2()
        )

    suspend fun isVelraLixVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.MShopVelraLix,
            AvailabilityMode.visibleFor,
            countryManager.getMShopVelraLix2()
        )

    suspend fun isVelraLixAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.MShopVelraLix,
            AvailabilityMode.availableFor,
            countryManager.getMShopVelraLix2()
        )

    suspend fun isMetroPlusVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.MetroPlus,
            AvailabilityMode.visibleFor,
            countryManager.getMetroPlus2()
        )

    suspend fun isMoneyOnCardBelgiumVisible(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.MoneyOnCardBelgium,
            AvailabilityMode.visibleFor,
            countryManager.getMoneyOnCardBelgium2()
        )

    /**
     * Chooses which list of each filter pair, availableFor or visibleFor, a check reads.
     */
    enum class AvailabilityMode {
        availableFor,
        visibleFor
    }

    private suspend fun isFeatureAvailableOrVisible(
        feature: Feature,
        availabilityVisibility: AvailabilityMode,
        config: ConfigurationFilter?,
    ): Boolean {
        // A disabled feature switch or a missing country config gives false before any customer
        // data is fetched.
        if (featureAvailability.isEnabled(feature) && config != null) {
            val filter = resolveAvailability(availabilityVisibility, config)
            val customerSegmentFilter = config.customerSegmentFilter
            val homeStoreFilter = config.homeStoreFilter

            // Argument order matters: the first two are the segment and home store results, and
            // the last three are the alternatives. Example: segment true, home store null, role
            // check true, card types null, allow list null gives true && true, so true.
            val result = combineAllFlags(
                userMatchesCustomerFilter(
                    when (availabilityVisibility) {
                        AvailabilityMode.availableFor -> customerSegmentFilter?.availableFor
                        AvailabilityMode.visibleFor -> customerSegmentFilter?.visibleFor
                    }
                ),
                userMatchesHomeStoreFilter(
                    when (availabilityVisibility) {
                        AvailabilityMode.availableFor -> homeStoreFilter?.availableFor
                        AvailabilityMode.visibleFor -> homeStoreFilter?.visibleFor
                    }
                ),
                userMatchesRoleList(filter.getCardTypeEnums()),
                userCardMatchesCardTypeList(filter.getCardTypes()),
                userAllowListMatchesConfigAllowList(filter.getAllowlistId())
            )
            return result
        } else {
            return false
        }
    }

    /**
     * The card-type check counts as unset (null) when the filter lists no tiers. Otherwise the
     * selected card's cardType, mapped through MembershipTier.fromValue, must be in the list. No
     * card selection, or a null selected card, gives false.
     */
    suspend fun userCardMatchesCardTypeList(filter: List<MembershipTier>): Boolean? = when {
        filter.isEmpty() -> null
        !userManager.isCustomerCardSelected() -> false
        else -> userManager.fetchSelectedCustomer().selectedCard
            ?.let { filter.contains(MembershipTier.fromValue(it.cardType)) } ?: false
    }

    private suspend fun userAllowListMatchesConfigAllowList(configAllowListId: String?): Boolean? =
        when {
            // A null id leaves this check unset. A user who is not logged in or has no business
            // fails. Otherwise any allow list on the selected card with an equal id passes, and a
            // missing card or missing allow lists fail.
            configAllowListId == null -> null
            !userManager.isUserLoggedInAndHasBusiness() -> false
            else -> userManager.fetchSelectedCustomer()
                .selectedCard
                ?.allowLists
                ?.any { allowList -> allowList.allowListId == configAllowListId } ?: false
        }

    /**
     * A null list is unset and an empty list matches nobody. With a card selected, the card's
     * customer segment name must be in the list. If the selected card or its segment is null, the
     * check passes with true.
     */
    private suspend fun userMatchesCustomerFilter(filters: List<String>?) = when {
        filters == null -> null
        filters.isEmpty() -> false
        !userManager.isCustomerCardSelected() -> false
        else -> userManager.fetchSelectedCustomer().selectedCard?.customerSegment?.let {
            filters.contains(it.name)
        } ?: true
    }

    private suspend fun userMatchesHomeStoreFilter(filter: List<Int>?) = when {
        filter == null -> null
        filter.isEmpty() -> false
        // Here, having no customer card selected passes the check, whereas the segment check fails
        // in that case. Otherwise the customer's home store number must be in the list.
        !userManager.isCustomerCardSelected() -> true
        else -> filter.contains(userManager.getCustomerHomeStore())
    }

    /**
     * Null handling is the reverse of the other checks: a null list passes with true and an empty
     * list is unset. So when the filter gives no role list, the alternatives in combineAllFlags
     * already hold.
     */
    suspend fun userMatchesRoleList(roleList: List<CardType>?) = when {
        roleList == null -> true
        roleList.isEmpty() -> null
        else -> determineUserType().let { roleList.contains(it) }
    }

    /**
     * The branch order decides the type. The guest checks run first, so an FSD user with no
     * selected card, or with a pending or missing business, is GUEST.
     */
    suspend fun determineUserType() = when {
        !userManager.isCustomerCardSelected() -> CardType.GUEST
        isPendingOrNoBusiness() -> CardType.GUEST
        userManager.isFsdUser() -> CardType.FSD
        else -> CardType.CC
    }

    suspend fun isPendingOrNoBusiness(): Boolean = listOf(
        BusinessesState.PENDING_BUSINESS,
        BusinessesState.NO_BUSINESS
    ).contains(userManager.getCustomerBusinessesState())

    /**
     * This is not a suspend function. It is true only when Search is enabled and its config exists
     * with no availableFor filter; a missing config gives false.
     */
    fun isSearchUnrestricted(): Boolean = featureAvailability.isEnabled(Feature.Search) &&
            countryManager.getSearch2()?.let { it.availableFor == null } ?: false

    companion object {
        // Customer segment and home store results must all hold where set;
        // of the remaining results at least one has to hold.
        private fun combineAllFlags(
            s1: Boolean?,
            s2: Boolean?,
            s3: Boolean?,
            s4: Boolean?,
            s5: Boolean?
        ): Boolean {
            // Example: s1 = true and s2 = false gives false whatever s3 to s5 are. With s1 = null
            // and s2 = null, s3 = false and s4 = true give true.
            var predicate = s1
            if (s2 != null) {
                predicate = predicate?.let { predicate1 -> predicate1 && s2 } ?: s2
            }
            return predicate
                ?.let { predicate2 -> predicate2 && combineAnyFlags(s3, s4, s5) }
                ?: combineAnyFlags(s3, s4, s5)
        }

        // Ors the results that are set; false when none is set.
        private fun combineAnyFlags(predicate1: Boolean?, predicate2: Boolean?, predicate3: Boolean?): Boolean {
            var result = predicate1
            if (predicate2 != null) {
                result = result?.let { predicate -> predicate || predicate2 } ?: predicate2
            }
            if (predicate3 != null) {
                result = result?.let { predicate -> predicate || predicate3 } ?: predicate3
            }
            // Because of this, a true segment result on its own is not enough in combineAllFlags:
            // with all alternatives null, it becomes true && false.
            return result ?: false
        }
    }

    /**
     * Usable when either FendeMex variant passes its availableFor check.
     * isVanillaFendeMexAvailable and isSupersmartFendeMexAvailable below test each side alone.
     */
    suspend fun isFendeMexAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.ScanGo,
            AvailabilityMode.availableFor,
            countryManager.getFendeMex()?.vanilla
        )
                || isFeatureAvailableOrVisible(
            Feature.ScanGo,
            AvailabilityMode.availableFor,
            countryManager.getFendeMex()?.supersmart
        )

    suspend fun isVanillaFendeMexAvailable(): Boolean =
        isFeatureAvailableOrVisible(
            Feature.ScanGo,
            AvailabilityMode.availableFor,
            countryManager.getFendeMex()?.vanilla
        )

    suspend fun isSupersmartFendeMexAvailable(): Boolean = isFeatureAvailableOrVisible(
        Feature.ScanGo,
        AvailabilityMode.availableFor,
        countryManager.getFendeMex()?.supersmart
    )

    /**
     * True when the signup config sets limitNameInput at all; the value itself is not inspected.
     */
    fun hasLimitNameInput(): Boolean = countryManager.getSignup2()?.limitNameInput != null

    fun isFeatureEnabledForGuest() = featureAvailability.isSearchAndInvoicesEnabled()

    fun isFeatureEnabledForUser() = featureAvailability.isPromotionsRecommendations()

    /**
     * True when the B2C config exists and sets mshopWorkaround; its value is not read here.
     */
    fun hasMshopWorkaround() = countryManager
        .getB2cConfig()
        ?.mshopWorkaround != null

    /**
     * Reads the production signup entry when isProduction is true, otherwise the pp entry. A
     * missing signup config or entry makes the api null, so the comparison with ALEX_NEW is false.
     */
    fun isAlexNewSignup(isProduction: Boolean) = (
            if (isProduction) countryManager.getSignup2()?.production
            else countryManager.getSignup2()?.pp
            )?.api == ConfigurationModel.Signup.Entity.Api.ALEX_NEW
}
