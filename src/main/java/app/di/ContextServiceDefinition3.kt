package app.di

import android.content.Context
import app.storage.CataloguesSeenStorage

/**
 * Storage built from a Context alone; p2 is not used.
 */
object ContextServiceDefinition3 : Function2<qh.a, nh.a, CataloguesSeenStorage> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): CataloguesSeenStorage =
        CataloguesSeenStorage(
            p1.e(Context::class, null, null),
        )
}
