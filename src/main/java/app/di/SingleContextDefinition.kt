package app.di

import android.content.Context
import app.companion.AppBuildConfig
import app.user.CountryManager
import org.koin.core.scope.Scope

/**
 * CountryManager needs Context and AppBuildConfig from this scope, and both must be registered.
 */
internal object SingleContextDefinition : Function2<Scope, nh.a, CountryManager> {
    override fun invoke(scope: Scope, it: nh.a): CountryManager = (CountryManager(
  (scope.get(Context::class, null, null)), (scope.get(AppBuildConfig::class, null, null))))
}
