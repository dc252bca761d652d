package app.user

import app.storage.SecureCustomerCredentialsStorage
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the SecureCustomerCredentialsStorage class, qualifier and parameters to
 * scope.e; result is untyped.
 */
class SecureCustomerCredentialsStorageFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(SecureCustomerCredentialsStorage::class,
    qualifier,
    parameters)
}
