/*
 * Creates a LoyaltyStorage over the loyalty DAO. On each invocation GeneralCompanionDatabase is
 * resolved from the scope and getLoyaltyDao is called on it. The parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LoyaltyStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

object DatabaseSingletonRegistrar : Function2<Scope, ParametersHolder, LoyaltyStorage> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = LoyaltyStorage(
        loyaltyRoomDao = factoryScope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getLoyaltyDao(),
    )
}
