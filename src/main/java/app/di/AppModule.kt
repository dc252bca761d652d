/*
 * Declares the app's Koin module, registering each definition object under the type it returns.
 * Most entries are singles, built once on first request. The five view models use the viewModel
 * DSL, and VeldeVoManager is a factory. Definitions are resolved lazily when first requested, so
 * the order of lines here does not decide construction order.
 */
package app.di

import android.annotation.SuppressLint
import app.realm.DatabaseKind
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

@SuppressLint("UnsafeOptInUsageError")
val module: Module = module {
    // These two provide DataDogErrorInterceptor and TokenInterceptor, despite the object names.
    // The API clients below fetch both by type.
    single(definition = AuthApiDefinition)
    single(definition = OrderApiDefinition)

    single(definition = ApiClientDefinitionA)
    single(definition = ApiClientDefinitionB)
    single(definition = ApiClientDefinitionC)

    viewModel(definition = ViewModelDefinitionA)
    viewModel(definition = ViewModelDefinitionB)
    viewModel(definition = ViewModelDefinitionC)
    viewModel(definition = ViewModelDefinitionD)
    viewModel(definition = ViewModelDefinitionE)

    // Services and repositories
    single(definition = PreferencesDefinition)

    single(definition = SessionManagerDefinition)
    single(definition = CacheRepositoryDefinition)
    single(definition = TrackingRepositoryDefinition)
    single(definition = ShoppingListManagerDefinition)
    single(definition = RoomStorageDefinition)

    single(definition = WebshopRepositoryDefinition)

    // Two RealmProvider singles are registered, so each carries a DatabaseKind name.
    // ShoppingListStorage asks for this one by the same ShoppingListItem name, and Koin fails the
    // lookup if the strings differ.
    single(named(DatabaseKind.ShoppingListItem.name), definition = ShoppingListCacheDefinition)
    // A factory, so every request builds a new VeldeVoManager.
    factory(definition = ViewModelFactoryDefinition)

    single(definition = GeoServiceDefinition)
    single(definition = LocationServiceDefinition)

    // This RealmProvider is named after WebshopArticleCache and is built by
    // ConsentCacheDefinition.
    single(named(DatabaseKind.WebshopArticleCache.name), definition = ConsentCacheDefinition)
    single(definition = ConsentManagerDefinition)

    single(definition = MonitoringApiDefinition)
    single(definition = MainApiDefinition)
    single(definition = ApiInterceptorDefinition)
}
