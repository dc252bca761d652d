/*
 * Builds an InvoicePdfStorage from two sources: a dependency looked up under a Koin named
 * qualifier, and the invoice PDF file-name DAO from GeneralCompanionDatabase.
 */
package app.di

import app.realm.DatabaseKind
import app.storage.InvoicePdfStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Koin single definition
internal class InvoicePdfFileNameDefinition : (Scope, ParametersHolder) -> InvoicePdfStorage {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): InvoicePdfStorage {
        // The qualifier is the string DatabaseKind.General.name, so the dependency must be
        // registered under that same string, or the lookup finds no definition.
        return InvoicePdfStorage(
            scope.get(named(DatabaseKind.General.name)),
            scope.get<GeneralCompanionDatabase>().getInvoicePdfFileNameDao(),
        )
    }

    companion object {
        val instance = InvoicePdfFileNameDefinition()
    }
}
