package app.user

import app.storage.PushRegistrationStorage
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the PushRegistrationStorage class, qualifier and parameters to scope.get,
 * untyped.
 */
class PushRegistrationStorageFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(PushRegistrationStorage::class,
    qualifier,
    parameters)
}
