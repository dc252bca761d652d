package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.WebshopArticleStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The webshop DAO is read off GeneralCompanionDatabase, and the CoroutineScope from factoryScope is passed
 * along as the dispatcher.
 */
object DatabaseDaoSingletonRegistrar : Function2<Scope, ParametersHolder, WebshopArticleStorage> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = WebshopArticleStorage(
        webshopRoomDao = factoryScope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getWebshopDao(),
        applicationCoroutineScope = factoryScope.get(CoroutineScope::class, null, null),
    )
}
