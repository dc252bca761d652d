/*
 * Promotion details with a nullable applied flag, labels, and start and end dates.
 */
package com.pelratro.app.companion.data.services.webshop.models

import java.util.Date

data class PromotionResponse(
    var applied: Boolean?,
    var labels: List<LabelResponse>?,
    var startDate: Date?,
    var endDate: Date?
)
