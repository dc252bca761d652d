/*
 * Makes a CreditDialogStorage from the scope's Context, ignoring any parameters supplied when it
 * is resolved.
 */
package app.di

import android.content.Context
import app.storage.CreditDialogStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceFactory2 : (Scope, ParametersHolder) -> CreditDialogStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CreditDialogStorage(scope.get<Context>())
}
