package com.pelratro.app.companion.domain.models.fendemex.supersmart

/**
 * Closed set of validation outcomes; only Success carries data, a nullable price. The rest are
 * plain classes, so test them with is.
 */
sealed class ValidationResult {
    class Success(val price: Double?) : ValidationResult()

    class StaffWillHelp : ValidationResult()

    class ScaleIsEmpty : ValidationResult()

    class ValidationFailed : ValidationResult()

    class PurchaseCanceled : ValidationResult()
}
