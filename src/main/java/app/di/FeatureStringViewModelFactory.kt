/*
 * Builds a SearchViewModel from two call-time parameters, a Feature and a String, plus six
 * collaborators resolved from the Koin scope.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.search.SearchViewModel
import app.search2.SearchHintManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.storages.models.Feature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureStringViewModelFactory : (Scope, ParametersHolder) -> SearchViewModel {
    /**
     * Parameters are read by position: component1 takes the first value and component2 the second.
     * The caller must pass the Feature first and the String second, or the constructor receives
     * the wrong types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SearchViewModel(parameters.component1<Feature>(), parameters.component2<String>(),
                scope.get<CountryManager>(), scope.get<UserManagerCompanion>(),
                scope.get<StoreManager>(), scope.get<UserTypeMatcher>(),
                scope.get<SearchHintManager>(), scope.get<AnalyticsTracker>())
}
