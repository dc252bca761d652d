/*
 * Creates a PendingOrNoBusinessViewModel from the Feature passed first at resolution time and the
 * scope's AnalyticsTracker. Resolving it without that parameter leaves nothing for component1 to
 * read.
 */
package app.di

import app.analytics.AnalyticsTracker
import com.pelratro.app.companion.data.storages.models.Feature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.businesses.PendingOrNoBusinessViewModel

object FeatureViewModelFactory2 : (Scope, ParametersHolder) -> PendingOrNoBusinessViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PendingOrNoBusinessViewModel(parameters.component1<Feature>(), scope.get<AnalyticsTracker>())
}
