/*
 * Builds CustomerStorage from the customer DAO of GeneralCompanionDatabase and the database
 * manager registered under the General DatabaseKind qualifier. The metadata storage definition
 * uses the same qualified lookup.
 */
package app.di

import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.storage.CustomerStorage
import app.realm.DatabaseKind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CustomerRepositoryDefinition : Function2<Scope, ParametersHolder, CustomerStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): CustomerStorage =
        CustomerStorage(
            customerRoomDao = scope.get<GeneralCompanionDatabase>().getCustomerDao(),
            databaseManager = scope.get(named(DatabaseKind.General.name)),
        )
}
