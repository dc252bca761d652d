/*
 * Pairs each content link kind with its raw string value.
 */
package app.analytics

enum class ContentLinkType(val rawValue: String) {
    ARTICLE("article"),
    EXTERNAL_LINK("externalLink")
}
