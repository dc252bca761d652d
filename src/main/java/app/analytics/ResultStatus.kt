/*
 * Pairs success and error results with their raw strings.
 */
package app.analytics

enum class ResultStatus(val rawValue: String) {
    SUCCESS("success"),
    ERROR("error")
}
