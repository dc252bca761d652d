/*
 * Builds a QualtricsSurveyManager from the CountryManager and AppBuildConfig resolved from the
 * Koin scope, passed in that order; no injection-time parameters are read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.AppBuildConfig
import app.user.CountryManager
import app.user.QualtricsSurveyManager

internal object TrackerServiceDefinition : Function2<Scope, ParametersHolder, QualtricsSurveyManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): QualtricsSurveyManager {
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        val buildConfig: AppBuildConfig = p1.get(AppBuildConfig::class, null, null)
        return QualtricsSurveyManager(
            countryManager,
            buildConfig
        )
    }
}
