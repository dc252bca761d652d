/*
 * Creates an InvoiceSettingsViewModel with no constructor arguments, so it needs nothing from the
 * container.
 */
package app.di

import app.invoicesettings.InvoiceSettingsViewModel

val SettingsViewModelDefinition3: ScopeDefinition<InvoiceSettingsViewModel> = {
    InvoiceSettingsViewModel()
}
