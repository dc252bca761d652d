package app.user

import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the PriteRixPhotoRepository class, qualifier and parameters to scope.e;
 * result is untyped.
 */
class PriteRixPhotoRepositoryFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(PriteRixPhotoRepository::class,
    qualifier,
    parameters)
}
