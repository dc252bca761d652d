/*
 * Creates WhatsNewPreferences around the Android Context resolved from the Koin scope. The
 * ParametersHolder goes unused, so each call depends only on that Context.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import com.pelratro.app.companion.data.storages.models.WhatsNewPreferences

internal object WhatsNewPreferencesDefinition : Function2<Scope, ParametersHolder, WhatsNewPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WhatsNewPreferences {
        val context: Context = p1.get(Context::class, null, null)
        return WhatsNewPreferences(context)
    }
}
