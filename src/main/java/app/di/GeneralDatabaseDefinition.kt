/*
 * Opens the GeneralCompanionDatabase through its create factory; the DAO-based storages and
 * SearchHintManager in these definitions resolve this type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

internal object GeneralDatabaseDefinition : Function2<Scope, ParametersHolder, GeneralCompanionDatabase> {
    /**
     * Needs androidContext to have been supplied when Koin was started, or the context lookup
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeneralCompanionDatabase {
        // context taken from the scope
        return GeneralCompanionDatabase.create(scope.androidContext())
    }
}
