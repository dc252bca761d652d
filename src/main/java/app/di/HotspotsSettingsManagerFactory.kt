package app.di

import app.domain.managers.HotspotsSettingsManager
import app.repository.HotspotStateStore

/**
 * HotspotsSettingsManager wraps HotspotStateStore; RenmeBexPageViewModel takes this manager as a
 * dependency.
 */
object HotspotsSettingsManagerFactory : Function2<qh.a, nh.a, HotspotsSettingsManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): HotspotsSettingsManager {
        return HotspotsSettingsManager(
            hotspotStateStore = scope.e<HotspotStateStore>(HotspotStateStore::class, null, null)
        )
    }
}
