/*
 * Creates an InvoiceSettingsManager with its no-argument constructor; the Koin scope and
 * parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.InvoiceSettingsManager

internal object FactoryEmptyDefinition : Function2<Scope, ParametersHolder, InvoiceSettingsManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InvoiceSettingsManager {
        return InvoiceSettingsManager()
    }
}
