package app.di

import app.storage.WebshopArticleStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import kotlinx.coroutines.m0_2

/**
 * The webshop DAO is read off GeneralCompanionDatabase, and the m0_2 from factoryScope is passed
 * along as the dispatcher.
 */
object DatabaseDaoSingletonRegistrar : Function2<qh.a, nh.a, WebshopArticleStorage> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = WebshopArticleStorage(
        webshopDao = factoryScope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).webshopDao,
        dispatcher = factoryScope.e(m0_2::class, null, null),
    )
}
