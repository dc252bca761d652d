/*
 * Customer segments, each with the string reported to analytics.
 */
package com.pelratro.app.companion.domain.models.customer

enum class CustomerSegment(val analyticsValue: String) {
    HORECA("horeca"),
    TRADER("trader"),
    SERVICES("sco"),
    /**
     * Shares "sco" with SERVICES, so analytics cannot tell them apart.
     */
    COMPANIES_AND_OFFICES("sco")

}
