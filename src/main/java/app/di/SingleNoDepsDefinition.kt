/*
 * Hands out the existing AppBuildConfig.instance instead of constructing a new object. The scope
 * and parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.companion.AppBuildConfig
import org.koin.core.scope.Scope

internal object SingleNoDepsDefinition : Function2<Scope, ParametersHolder, AppBuildConfig> {
    override fun invoke(scope: Scope, it: ParametersHolder): AppBuildConfig = AppBuildConfig.instance
}
