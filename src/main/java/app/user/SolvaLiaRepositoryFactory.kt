package app.user

import app.solvalia.SolvaLiaRepository
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the SolvaLiaRepository class, qualifier and parameters to scope.e,
 * untyped.
 */
class SolvaLiaRepositoryFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(SolvaLiaRepository::class,
    qualifier,
    parameters)
}
