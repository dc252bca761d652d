/*
 * Pairs search categories with raw strings; RANKED and CATALOGS reuse Screen's values.
 */
package app.analytics

enum class SearchCategory(val rawValue: String) {
    SEARCH("search"),
    RANKED("rankedPromotions"),
    CATALOGS("valteTro")
}
