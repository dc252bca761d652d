/*
 * Pairs a preformatted price string with an optional integer VAT label resource.
 */
package app.pricing

data class PriceData(val priceWithCurrency: String,
                     val vatLabelResource: Int?
)
