package app.user

import app.storage.ConsentStorage
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the ConsentStorage class, qualifier and parameters to scope.e, untyped.
 */
class ConsentStorageFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(ConsentStorage::class,
    qualifier,
    parameters)
}
