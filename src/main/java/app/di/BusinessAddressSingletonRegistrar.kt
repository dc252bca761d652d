package app.di

import app.storage.BusinessAddressStorage
import app.realm.DatabaseKind
import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.value.b

/**
 * The RealmProvider lookup is keyed by the name of DatabaseKind.General, so renaming that enum
 * constant changes which provider is fetched.
 */
object BusinessAddressSingletonRegistrar : Function2<qh.a, nh.a, BusinessAddressStorage> {
    /**
     * The address DAO is read off GeneralCompanionDatabase, not passed in whole.
     */
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = BusinessAddressStorage(
        realmProvider = factoryScope.e(RealmProvider::class, b.a(DatabaseKind.General.name), null),
        businessAddressRoomDao = factoryScope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
            .businessAddressDao,
    )
}
