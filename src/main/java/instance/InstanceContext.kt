/*
 * Carries the Koin container, scope and parameters for one resolution; scope defaults to the
 * container's root scope, and the parameter supplier runs once at construction, falling back to an
 * empty holder.
 */
package instance

import koin.Koin
import koin.parameters.ParametersFactory
import koin.parameters.ParametersHolder
import koin.scope.KoinScope

class InstanceContext(
    val koin: Koin? = null,
    val scope: KoinScope? = koin?.rootScope,
    private val _parameters: (() -> ParametersHolder)? = null
) {
    val parameterValues: ParametersHolder = _parameters?.invoke() ?: ParametersFactory.emptyParameters()
}
