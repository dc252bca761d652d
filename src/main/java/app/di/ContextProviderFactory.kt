package app.di

import android.content.Context
import app.user.CountryManager
import app.user.ShortcutUpdater

/**
 * ShortcutUpdater needs a Context and CountryManager; a new one per invocation.
 */
object ContextProviderFactory : Function2<qh.a, nh.a, ShortcutUpdater> {
    override fun invoke(scope: qh.a, parameters: nh.a): ShortcutUpdater {
        return ShortcutUpdater(
            context = scope.e<Context>(Context::class, null, null),
            countryManager = scope.e<CountryManager>(CountryManager::class, null, null)
        )
    }
}
