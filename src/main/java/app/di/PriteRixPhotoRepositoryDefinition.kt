/*
 * Builds a PriteRixPhotoRepository whose four constructor arguments are all resolved from the
 * calling Koin scope, each typed by the parameter it fills.
 */
package app.di

import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class PriteRixPhotoRepositoryDefinition : (Scope, ParametersHolder) -> PriteRixPhotoRepository {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PriteRixPhotoRepository {
        // Each of these types needs its own Koin definition; if one is missing, resolution fails
        // when this repository is created.
        return PriteRixPhotoRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = PriteRixPhotoRepositoryDefinition()
    }
}
