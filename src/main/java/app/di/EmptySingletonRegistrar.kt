package app.di

import app.companion.BarcodeParser

/**
 * BarcodeParser needs no collaborators. Each call constructs a new one.
 */
object EmptySingletonRegistrar : Function2<qh.a, nh.a, BarcodeParser> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = BarcodeParser()
}
