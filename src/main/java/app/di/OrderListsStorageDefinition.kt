/*
 * Resolves GeneralCompanionDatabase and wraps the DAO from getOrderListDao in an
 * OrderListsStorage, the same way VeldeVoStorage is built.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import com.pelratro.app.companion.data.storages.models.OrderListsStorage

internal object OrderListsStorageDefinition : Function2<Scope, ParametersHolder, OrderListsStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderListsStorage {
        // Only the DAO reaches the storage; the database object itself is not passed on.
        return OrderListsStorage(
            orderListRoomDao = scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getOrderListDao()
        )
    }
}
