/*
 * Builds an ECataloguesRepository for Koin from the catalogue DAO of the Room database and three
 * catalogue services, all taken from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.catalogue.api.ApiKeyCatalogueService
import app.catalogue.api.CatalogueFilterService
import app.catalogue.api.CatalogueService
import app.catalogue.api.ECataloguesRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * The parameters holder is ignored, and every dependency is resolved from the scope with no
 * qualifier.
 */
object CompanionDatabaseDefinition : Function2<Scope, ParametersHolder, ECataloguesRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ECataloguesRepository =
        ECataloguesRepository(
            p1.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getCatalogueDao(),
            p1.get(CatalogueService::class, null, null),
            p1.get(ApiKeyCatalogueService::class, null, null),
            p1.get(CatalogueFilterService::class, null, null),
        )
}
