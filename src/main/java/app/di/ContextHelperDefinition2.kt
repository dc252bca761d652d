/*
 * Koin factory function that builds a PhotoFileStorage from the Android Context resolved in the
 * scope; the ParametersHolder is not used.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.companion.PhotoFileStorage

internal object ContextHelperDefinition2 : Function2<Scope, ParametersHolder, PhotoFileStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PhotoFileStorage {
        val context: Context = p1.get(Context::class, null, null)
        return PhotoFileStorage(context)
    }
}
