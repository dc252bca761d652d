/*
 * Builds a SuggestionsRepository for Koin from the RankedPromotionsService, a SuggestionStorage
 * and three managers, each resolved by type alone.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.promotions.RankedPromotionsService
import app.promotions.SuggestionsRepository
import app.storage.SuggestionStorage
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

internal object ChannelRepositoryDefinition : Function2<Scope, ParametersHolder, SuggestionsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionsRepository {
        // Matches RankedPromotionsRepository in CardServiceDefinition, except that
        // SuggestionStorage replaces PromotionsListStorage and the webshop cache and B2cManager
        // are not passed.
        return SuggestionsRepository(
            service = scope.get(RankedPromotionsService::class, null, null),
            storage = scope.get(SuggestionStorage::class, null, null),
            userManager = scope.get(UserManagerCompanion::class, null, null),
            countryManager = scope.get(CountryManager::class, null, null),
            storeManager = scope.get(StoreManager::class, null, null)
        )
    }
}
