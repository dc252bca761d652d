/*
 * Creates a WhatsNewViewModel from its no-argument constructor, and neither scope nor parameters
 * are read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import whatsnew.WhatsNewViewModel

object NoArgViewModelFactoryThree : (Scope, ParametersHolder) -> WhatsNewViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WhatsNewViewModel()
}
