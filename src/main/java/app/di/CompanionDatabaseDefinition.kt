package app.di

import app.catalogue.api.ApiKeyCatalogueService
import app.catalogue.api.CatalogueFilterService
import app.catalogue.api.CatalogueService
import app.catalogue.api.ECataloguesRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

object CompanionDatabaseDefinition : Function2<qh.a, nh.a, ECataloguesRepository> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): ECataloguesRepository =
        ECataloguesRepository(
            p1.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getCatalogueDao(),
            p1.e(CatalogueService::class, null, null),
            p1.e(ApiKeyCatalogueService::class, null, null),
            p1.e(CatalogueFilterService::class, null, null),
        )
}
