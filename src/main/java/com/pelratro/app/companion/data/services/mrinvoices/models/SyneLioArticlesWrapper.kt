/*
 * Gson model of a JSON response holding a list of customer articles and their links. Each
 * @SerializedName binds a property to its JSON key, so renaming a property does not change
 * parsing. Every property is nullable, so a missing key leaves null. Callers reach the articles
 * through embedded, then customerArticles.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import com.google.gson.annotations.SerializedName

/**
 * numFound, start and limit are stored as received, and nothing here checks them against the list
 * size.
 */
data class SyneLioArticlesWrapper(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("numFound")
    val numFound: Int?,
    @SerializedName("start")
    val start: Int?
) {
    data class Embedded(
        @SerializedName("customerArticles")
        val customerArticles: List<CustomerArticle>?
    ) {
        /**
         * grossAmount is read from the JSON key totalAmount. lotNumber and pieceNetWeight are
         * Any?, so Gson fills them with whatever JSON type arrives (a Double for a number, a
         * String for text), and readers must check the type before use.
         */
        data class CustomerArticle(
            @SerializedName("articleTransactionId")
            val articleTransactionId: String?,
            @SerializedName("depositItem")
            val depositItem: Boolean?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("foodItem")
            val foodItem: Boolean?,
            @SerializedName("gTIN")
            val gTIN: String?,
            @SerializedName("invoiceDate")
            val invoiceDate: String?,
            @SerializedName("invoiceLineSequenceNumber")
            val invoiceLineSequenceNumber: Int?,
            @SerializedName("itemColliNetAmount")
            val itemColliNetAmount: Double?,
            @SerializedName("itemGroup")
            val itemGroup: Int?,
            @SerializedName("itemInputString")
            val itemInputString: String?,
            @SerializedName("itemNumber")
            val itemNumber: Int?,
            @SerializedName("lotNumber")
            val lotNumber: Any?,
            @SerializedName("netAmount")
            val netAmount: Double?,
            @SerializedName("packagePrintCode")
            val packagePrintCode: String?,
            @SerializedName("pieceNetWeight")
            val pieceNetWeight: Any?,
            @SerializedName("quantity")
            val quantity: Float?,
            @SerializedName("retailStoreID")
            val retailStoreID: Int?,
            @SerializedName("returnItem")
            val returnItem: Boolean?,
            @SerializedName("sellingUnit")
            val sellingUnit: Int?,
            @SerializedName("sequenceNumber")
            val sequenceNumber: Int?,
            @SerializedName("totalAmount")
            val grossAmount: Double?,
            @SerializedName("transactionId")
            val transactionId: String?,
            @SerializedName("weightItem")
            val weightItem: Boolean?
        )
    }

    /**
     * Invoice and Self have the same single href field and are matched by their own keys inside
     * _links.
     */
    data class Links(
        @SerializedName("invoice")
        val invoice: Invoice?,
        @SerializedName("self")
        val self: Self?
    ) {
        data class Invoice(
            @SerializedName("href")
            val href: String?
        )

        data class Self(
            @SerializedName("href")
            val href: String?
        )
    }
}
