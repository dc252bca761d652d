/*
 * Pairs each link kind with its camel-case raw string value.
 */
package app.analytics

enum class LinkType(val rawValue: String) {
    PAGE_LINK("pageLink"),
    EXTERNAL_LINK("externalLink"),
    INFO_TEXT("infoText"),
    MULTI_PRODUCT("multiProduct"),
    ARTICLE("article")
}
