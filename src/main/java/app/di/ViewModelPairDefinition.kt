package app.di

import app.businesscard.ScanCardViewModel
import app.companion.AppBuildConfig
import app.companion.PhotoFileStorage
import org.koin.core.scope.Scope

/**
 * AppBuildConfig and PhotoFileStorage resolve from the scope in constructor parameter order.
 */
internal object ViewModelPairDefinition : Function2<Scope, nh.a, ScanCardViewModel> {
    override fun invoke(scope: Scope, it: nh.a): ScanCardViewModel = (ScanCardViewModel(
  (scope.get(AppBuildConfig::class, null, null)), (scope.get(PhotoFileStorage::class, null, null))))
}
