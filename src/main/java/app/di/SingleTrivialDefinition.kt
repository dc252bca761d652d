package app.di

import app.companion.PkceHelper
import org.koin.core.scope.Scope

/**
 * Each call constructs a new PkceHelper; neither argument is read.
 */
internal object SingleTrivialDefinition : Function2<Scope, nh.a, PkceHelper> {
    override fun invoke(scope: Scope, it: nh.a): PkceHelper = (PkceHelper())
}
