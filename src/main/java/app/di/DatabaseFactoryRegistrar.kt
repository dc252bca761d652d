/*
 * Creates a ScanErrorReportManager that receives only the scan error report DAO. The DAO is
 * obtained by resolving GeneralCompanionDatabase from the scope and calling getScanErrorReportDao
 * on it at each invocation.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.ScanErrorReportManager
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

internal object DatabaseFactoryRegistrar : Function2<Scope, ParametersHolder, ScanErrorReportManager> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ScanErrorReportManager(
        scanErrorReportDao = factoryScope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
            .getScanErrorReportDao(),
    )
}
