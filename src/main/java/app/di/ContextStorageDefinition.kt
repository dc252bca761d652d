/*
 * Builds a HintManager from the Android Context resolved in the Koin scope, ignoring the
 * ParametersHolder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.user.HintManager

internal object ContextStorageDefinition : Function2<Scope, ParametersHolder, HintManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HintManager {
        val context: Context = p1.get(Context::class, null, null)
        return HintManager(context)
    }
}
