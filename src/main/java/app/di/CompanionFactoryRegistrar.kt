package app.di

import app.domain.managers.MocksManager
import app.repository.MockRepository

/**
 * Wraps the MockRepository from factoryScope in a new MocksManager. The parameters argument is
 * unused.
 */
object CompanionFactoryRegistrar : Function2<qh.a, nh.a, MocksManager> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = MocksManager(factoryScope.e(MockRepository::class, null, null))
}
