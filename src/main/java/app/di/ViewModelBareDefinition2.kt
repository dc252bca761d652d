/*
 * Constructs a new ContactUsViewModel on each invoke. The scope and the parameters holder are both
 * left unread.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.contactus.ContactUsViewModel
import org.koin.core.scope.Scope

internal object ViewModelBareDefinition2 : Function2<Scope, ParametersHolder, ContactUsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ContactUsViewModel = (ContactUsViewModel())
}
