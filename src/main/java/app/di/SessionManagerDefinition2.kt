package app.di

import app.companion.UserTypeMatcher
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.UserManagerCompanion
import df.p_2

/**
 * Produces UserTypeMatcher from CountryManager, FeatureChecker and UserManagerCompanion; the
 * promotion and order list view models also resolve this type.
 */
internal object SessionManagerDefinition2 : p_2<qh.a, nh.a, UserTypeMatcher> {
    override fun invoke(scope: qh.a, parameters: nh.a): UserTypeMatcher {
        return UserTypeMatcher(
            countryManager = scope.e(CountryManager::class, null, null),
            featureChecker = scope.e(FeatureChecker::class, null, null),
            sessionManagerCompanion = scope.e(UserManagerCompanion::class, null, null)
        )
    }
}
