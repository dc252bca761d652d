package app.di

import app.user.InvoiceSettingsManager
import df.p_2

/**
 * InvoiceSettingsManager has no dependencies; a new one is made per call.
 */
internal object FactoryEmptyDefinition : p_2<qh.a, nh.a, InvoiceSettingsManager> {
    override fun invoke(p1: qh.a, p2: nh.a): InvoiceSettingsManager {
        return InvoiceSettingsManager()
    }
}
