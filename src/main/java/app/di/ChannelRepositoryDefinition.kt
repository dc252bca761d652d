package app.di

import app.promotions.RankedPromotionsService
import app.promotions.SuggestionsRepository
import app.storage.SuggestionStorage
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import df.p_2

/**
 * Produces SuggestionsRepository; UserManagerCompanion is passed as sessionManager and
 * RankedPromotionsService as updatesService, so parameter names differ from type names.
 */
internal object ChannelRepositoryDefinition : p_2<qh.a, nh.a, SuggestionsRepository> {
    override fun invoke(scope: qh.a, parameters: nh.a): SuggestionsRepository {
        return SuggestionsRepository(
            updatesService = scope.e(RankedPromotionsService::class, null, null),
            suggestionStorage = scope.e(SuggestionStorage::class, null, null),
            sessionManager = scope.e(UserManagerCompanion::class, null, null),
            countryManager = scope.e(CountryManager::class, null, null),
            storeManager = scope.e(StoreManager::class, null, null)
        )
    }
}
