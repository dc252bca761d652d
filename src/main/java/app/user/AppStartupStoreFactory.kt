package app.user

import app.camera.AppStartupStore
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the AppStartupStore class, qualifier and parameters to scope.get, untyped.
 */
class AppStartupStoreFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(AppStartupStore::class,
    qualifier,
    parameters)
}
