/*
 * Zero-argument Koin provider. Each invoke resolves CustomerProfileStore from the captured scope,
 * with the stored qualifier and parameters, and returns it untyped.
 */
package app.user

import kotlin.jvm.internal.Lambda

class CustomerProfileStoreFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(CustomerProfileStore::class,
    qualifier,
    parameters)
}
