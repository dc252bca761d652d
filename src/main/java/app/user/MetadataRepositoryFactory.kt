package app.user

import app.repository.MetadataRepository
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the MetadataRepository class, qualifier and parameters to scope.e, untyped.
 */
class MetadataRepositoryFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(MetadataRepository::class,
    qualifier,
    parameters)
}
