/*
 * Assembles an InvoicePdfManager from the Context, SyneLioDownloader and InvoicePdfStorage found
 * in the Koin scope, without reading call-time parameters.
 */
package app.di

import android.content.Context
import app.invoice.SyneLioDownloader
import app.storage.InvoicePdfStorage
import app.user.InvoicePdfManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the SyneLioDownloader type that ContextNetworkSingletonFactory builds, plus Context
 * and InvoicePdfStorage.
 */
object ContextDependencySingletonFactory : (Scope, ParametersHolder) -> InvoicePdfManager {
    /**
     * Arguments follow the constructor order Context, downloader, storage, and any unregistered
     * type makes get throw before a manager is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        InvoicePdfManager(scope.get<Context>(), scope.get<SyneLioDownloader>(),
                scope.get<InvoicePdfStorage>())
}
