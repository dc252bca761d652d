package app.user

import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the PriteRixPhotoRepository class, qualifier and parameters to scope.e;
 * result is untyped.
 */
class PriteRixPhotoRepositoryFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(PriteRixPhotoRepository::class,
    qualifier,
    parameters)
}
