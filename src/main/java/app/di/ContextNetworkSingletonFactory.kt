/*
 * Creates a SyneLioDownloader from the scope's Context, CoroutineScope and UserManagerCompanion,
 * in that order. No call-time parameters are read, and InvoicePdfManager's factory depends on this
 * type.
 */
package app.di

import android.content.Context
import app.invoice.SyneLioDownloader
import app.user.UserManagerCompanion
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextNetworkSingletonFactory : (Scope, ParametersHolder) -> SyneLioDownloader {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SyneLioDownloader(scope.get<Context>(), scope.get<CoroutineScope>(),
                scope.get<UserManagerCompanion>())
}
