package app.di

import app.companion.UserTypeMatcher
import app.promotion.ranked.RankedPromotionViewModel
import df.p_2

/**
 * Produces a RankedPromotionViewModel whose only dependency is the resolved UserTypeMatcher.
 */
internal object AccountViewModelDefinition : p_2<qh.a, nh.a, RankedPromotionViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): RankedPromotionViewModel {
        return RankedPromotionViewModel(userTypeMatcher = scope.e(UserTypeMatcher::class, null, null))
    }
}
