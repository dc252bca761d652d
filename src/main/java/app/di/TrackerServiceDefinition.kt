package app.di

import app.companion.AppBuildConfig
import app.user.CountryManager
import app.user.QualtricsSurveyManager
import df.p_2

/**
 * QualtricsSurveyManager depends only on CountryManager and AppBuildConfig, both from p1; p2 is
 * ignored.
 */
internal object TrackerServiceDefinition : p_2<qh.a, nh.a, QualtricsSurveyManager> {
    override fun invoke(p1: qh.a, p2: nh.a): QualtricsSurveyManager {
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        val buildConfig: AppBuildConfig = p1.e(AppBuildConfig::class, null, null)
        return QualtricsSurveyManager(
            countryManager,
            buildConfig
        )
    }
}
