/*
 * Supplies HotspotsSettingsManager over the HotspotStateStore resolved from the calling scope; the
 * definition parameters are not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.managers.HotspotsSettingsManager
import app.repository.HotspotStateStore

/**
 * HotspotsSettingsManager wraps HotspotStateStore; RenmeBexPageViewModel takes this manager as a
 * dependency.
 */
object HotspotsSettingsManagerFactory : Function2<Scope, ParametersHolder, HotspotsSettingsManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HotspotsSettingsManager {
        // The store is resolved with no qualifier, so a default HotspotStateStore definition must
        // exist in this scope.
        return HotspotsSettingsManager(
            hotspotStateStore = scope.get<HotspotStateStore>(HotspotStateStore::class, null, null)
        )
    }
}
