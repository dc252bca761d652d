/*
 * Creates an InvoiceHintStorage and hands it the context that the container resolves by type.
 */
package app.di

import app.storage.InvoiceHintStorage

val BluetoothDefinition: ScopeDefinition<InvoiceHintStorage> = {
    InvoiceHintStorage(context = get())
}
