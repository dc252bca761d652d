package app.di

import app.repository.HotspotStateStore
import org.koin.core.scope.Scope

/**
 * The one argument is resolved by HotspotStateStore's constructor parameter type.
 */
internal object LocationServiceDefinition : (Scope, nh.a) -> HotspotStateStore {
    override fun invoke(scope: Scope, parameters: nh.a): HotspotStateStore {
        return HotspotStateStore(scope.get())
    }
}
