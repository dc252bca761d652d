/*
 * Groups three optional links (articles, download, self) into one Java-serializable object.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import java.io.Serializable

data class InvoiceLinks(
    val articles: Link?,
    val download: Link?,
    val self: Link?
) : Serializable
