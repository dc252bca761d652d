package app.di

import app.businesscard.RegistrationTracker

/**
 * Despite the file name, this returns a new RegistrationTracker with no dependencies.
 */
object ViewModelRegistrarThree : Function2<qh.a, nh.a, RegistrationTracker> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = RegistrationTracker()
}
