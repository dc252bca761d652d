/*
 * Koin factory that creates a CataloguesSeenStorage from the Context held in the scope and ignores
 * any supplied parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.CataloguesSeenStorage

object ContextServiceDefinition3 : Function2<Scope, ParametersHolder, CataloguesSeenStorage> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CataloguesSeenStorage =
        CataloguesSeenStorage(
            p1.get(Context::class, null, null),
        )
}
