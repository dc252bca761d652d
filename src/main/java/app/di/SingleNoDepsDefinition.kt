package app.di

import app.companion.AppBuildConfig
import org.koin.core.scope.Scope

/**
 * Returns AppBuildConfig.instance rather than constructing a new object.
 */
internal object SingleNoDepsDefinition : Function2<Scope, nh.a, AppBuildConfig> {
    override fun invoke(scope: Scope, it: nh.a): AppBuildConfig = AppBuildConfig.instance
}
