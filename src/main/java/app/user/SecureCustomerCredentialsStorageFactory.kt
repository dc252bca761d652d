/*
 * Defers a Koin lookup behind Function0. Every invoke calls scope.get for
 * SecureCustomerCredentialsStorage with the captured, possibly null, qualifier and parameters, so
 * callers must cast the Any? result.
 */
package app.user

import app.storage.SecureCustomerCredentialsStorage
import kotlin.jvm.internal.Lambda

class SecureCustomerCredentialsStorageFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(SecureCustomerCredentialsStorage::class,
    qualifier,
    parameters)
}
