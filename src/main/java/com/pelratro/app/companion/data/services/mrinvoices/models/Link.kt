/*
 * Holds one optional href and is Serializable, so InvoiceLinks can be serialized.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import java.io.Serializable

data class Link(
    val href: String?
) : Serializable
