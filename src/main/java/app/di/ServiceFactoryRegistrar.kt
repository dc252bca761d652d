package app.di

import selvetec.SelveTecRepository

/**
 * Needs nothing from factoryScope or parameters. Each call returns a new SelveTecRepository.
 */
object ServiceFactoryRegistrar : Function2<qh.a, nh.a, SelveTecRepository> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = SelveTecRepository()
}
