/*
 * Builds UpdatePreferences from the Android Context resolved in the Koin scope; no injection-time
 * parameters are read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.UpdatePreferences

internal object PreferencesStorageDefinition : Function2<Scope, ParametersHolder, UpdatePreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdatePreferences {
        val context: Context = p1.get(Context::class, null, null)
        return UpdatePreferences(context)
    }
}
