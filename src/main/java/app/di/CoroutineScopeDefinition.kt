package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The application-wide scope the API clients and storages are given: it lives as long as the
 * process, and one failing job does not cancel the others. It dispatches on the main thread, as
 * SelectedStoreData's LiveData writes need; its users move blocking work to Dispatchers.IO.
 */
internal object CoroutineScopeDefinition : Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
