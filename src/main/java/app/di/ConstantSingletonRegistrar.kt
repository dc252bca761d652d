/*
 * Constructs nothing: it returns SelectedStoreData.instance, so each resolution gets whatever that
 * property holds at that moment.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.velvilio.SelectedStoreData

object ConstantSingletonRegistrar : Function2<Scope, ParametersHolder, SelectedStoreData> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = SelectedStoreData.instance
}
