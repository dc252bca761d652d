package app.di

import app.storage.LoyaltyStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * LoyaltyStorage receives only the loyalty DAO taken from GeneralCompanionDatabase, not the
 * database itself.
 */
object DatabaseSingletonRegistrar : Function2<qh.a, nh.a, LoyaltyStorage> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = LoyaltyStorage(
        loyaltyDao = factoryScope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).loyaltyDao,
    )
}
