package app.di

import app.user.ScanErrorReportManager
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * ScanErrorReportManager gets only the scan-error-report DAO from GeneralCompanionDatabase. The
 * parameters argument is ignored.
 */
object DatabaseFactoryRegistrar : Function2<qh.a, nh.a, ScanErrorReportManager> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = ScanErrorReportManager(
        scanErrorReportDao = factoryScope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
            .scanErrorReportDao,
    )
}
