/*
 * Creates a WebViewViewModel for Koin; its constructor takes no arguments, so nothing is resolved
 * from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import webview.WebViewViewModel

// Koin viewModel definition
internal class BasicViewModelDefinition : (Scope, ParametersHolder) -> WebViewViewModel {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): WebViewViewModel {
        return WebViewViewModel(
        )
    }

    companion object {
        /**
         * The class has no fields, so one shared instance is enough.
         */
        val instance = BasicViewModelDefinition()
    }
}
