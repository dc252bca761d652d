/*
 * Lists three business states, each carrying a fixed string value.
 */
package com.pelratro.app.companion.domain.models.customer

enum class BusinessesState(val value: String) {
    NO_BUSINESS(""),
    PENDING_BUSINESS("pendingBusiness"),
    APPROVED_BUSINESS("approvedBusiness")
}
