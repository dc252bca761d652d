package app.di

import app.contactus.ContactUsViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new ContactUsViewModel; neither argument is read.
 */
internal object ViewModelBareDefinition2 : Function2<Scope, nh.a, ContactUsViewModel> {
    override fun invoke(scope: Scope, it: nh.a): ContactUsViewModel = (ContactUsViewModel())
}
