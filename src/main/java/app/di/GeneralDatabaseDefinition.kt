package app.di

import ch.b
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import df.p_2

internal object GeneralDatabaseDefinition : p_2<qh.a, nh.a, GeneralCompanionDatabase> {
    /**
     * Builds GeneralCompanionDatabase, the type other definitions resolve to get their DAOs.
     */
    override fun invoke(scope: qh.a, parameters: nh.a): GeneralCompanionDatabase {
        // context taken from the scope
        return GeneralCompanionDatabase.create(b.a(scope))
    }
}
