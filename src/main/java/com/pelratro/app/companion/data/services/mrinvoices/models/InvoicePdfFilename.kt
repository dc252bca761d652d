package com.pelratro.app.companion.data.services.mrinvoices.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Maps an invoice transaction id to a PDF filename.
 */
open class InvoicePdfFilename(
    @PrimaryKey var transactionId: String? = null,
    var filename: String? = null
) : RealmObject()
