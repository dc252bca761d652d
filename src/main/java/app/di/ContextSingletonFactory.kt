/*
 * Supplies ImagePickerIntents built on the Context from the Koin scope, and call-time parameters
 * are not used.
 */
package app.di

import android.content.Context
import app.companion.ImagePickerIntents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSingletonFactory : (Scope, ParametersHolder) -> ImagePickerIntents {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ImagePickerIntents(scope.get<Context>())
}
