/*
 * Builds a RankedPromotionViewModel for Koin, resolving its only dependency, a UserTypeMatcher,
 * from the calling scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.UserTypeMatcher
import app.promotion.ranked.RankedPromotionViewModel

internal object AccountViewModelDefinition : Function2<Scope, ParametersHolder, RankedPromotionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RankedPromotionViewModel {
        // Both nulls ask for the unqualified UserTypeMatcher binding with no forwarded parameters;
        // the incoming parameters are ignored.
        return RankedPromotionViewModel(userTypeMatcher = scope.get(UserTypeMatcher::class, null, null))
    }
}
