package app.di

import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import com.pelratro.app.companion.data.storages.models.OrderListsStorage
import df.p_2

/**
 * OrderListsStorage receives only the order list DAO, taken from the resolved
 * GeneralCompanionDatabase.
 */
internal object OrderListsStorageDefinition : p_2<qh.a, nh.a, OrderListsStorage> {
    override fun invoke(scope: qh.a, parameters: nh.a): OrderListsStorage {
        return OrderListsStorage(
            orderListDao = scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getOrderListDao()
        )
    }
}
