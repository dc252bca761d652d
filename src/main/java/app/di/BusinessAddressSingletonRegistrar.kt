/*
 * Creates a BusinessAddressStorage backed by two sources: a RealmProvider and the business address
 * DAO taken from GeneralCompanionDatabase.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.BusinessAddressStorage
import app.realm.DatabaseKind
import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.value.create

object BusinessAddressSingletonRegistrar : Function2<Scope, ParametersHolder, BusinessAddressStorage> {
    /**
     * The RealmProvider is looked up under the qualifier that create builds from the name of
     * DatabaseKind.General. A provider bound under a different qualifier is never picked here.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = BusinessAddressStorage(
        databaseManager = factoryScope.get(RealmProvider::class, create(DatabaseKind.General.name), null),
        businessAddressRoomDao = factoryScope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
            .getBusinessAddressDao(),
    )
}
