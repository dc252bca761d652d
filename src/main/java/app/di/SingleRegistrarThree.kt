/*
 * Wraps the WebshopArticleStorage resolved from the scope in a WebshopArticleCacheStorage. A
 * definition for WebshopArticleStorage must therefore be resolvable whenever this runs. The
 * parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.WebshopArticleCacheStorage
import app.storage.WebshopArticleStorage

object SingleRegistrarThree : Function2<Scope, ParametersHolder, WebshopArticleCacheStorage> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = WebshopArticleCacheStorage(articleStorage = factoryScope.get(WebshopArticleStorage::class, null, null))
}
