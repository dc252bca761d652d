package app.di

import app.companion.BarcodeEncoder
import org.koin.core.scope.Scope

/**
 * Each call constructs a new BarcodeEncoder; neither argument is read.
 */
internal object SingleTrivialDefinition2 : Function2<Scope, nh.a, BarcodeEncoder> {
    override fun invoke(scope: Scope, it: nh.a): BarcodeEncoder = (BarcodeEncoder())
}
