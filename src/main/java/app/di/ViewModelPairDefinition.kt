/*
 * Builds a ScanCardViewModel from the AppBuildConfig and PhotoFileStorage resolved from the Koin
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.businesscard.ScanCardViewModel
import app.companion.AppBuildConfig
import app.companion.PhotoFileStorage
import org.koin.core.scope.Scope

internal object ViewModelPairDefinition : Function2<Scope, ParametersHolder, ScanCardViewModel> {
    /**
     * AppBuildConfig goes first and PhotoFileStorage second. Parameters are unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ScanCardViewModel = (ScanCardViewModel(
  (scope.get(AppBuildConfig::class, null, null)), (scope.get(PhotoFileStorage::class, null, null))))
}
