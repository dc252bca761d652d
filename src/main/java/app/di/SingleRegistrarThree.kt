package app.di

import app.storage.WebshopArticleCacheStorage
import app.storage.WebshopArticleStorage

/**
 * WebshopArticleCacheStorage wraps the WebshopArticleStorage from factoryScope. The parameters
 * argument is unused.
 */
object SingleRegistrarThree : Function2<qh.a, nh.a, WebshopArticleCacheStorage> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = WebshopArticleCacheStorage(webshopArticleStorage = factoryScope.e(WebshopArticleStorage::class, null, null))
}
