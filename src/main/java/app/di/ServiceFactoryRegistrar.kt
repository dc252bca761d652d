package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selvetec.SelveTecRepository

/**
 * Needs nothing from factoryScope or parameters. Each call returns a new SelveTecRepository.
 */
internal object ServiceFactoryRegistrar : Function2<Scope, ParametersHolder, SelveTecRepository> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = SelveTecRepository()
}
