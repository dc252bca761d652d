/*
 * Top-level validation error payload with an error kind, a message and an optional array of
 * ErrorBody items. isValidationError matches the kind against one fixed string.
 */
package com.pelratro.app.companion.domain.errors.signup

import java.util.Arrays

data class ValidationErrorBody(
    val error: String,
    val message: String,
    val validationErrors: Array<ErrorBody>?
) {

  companion object {
    private const val VALIDATION_ERROR = "validationError"
  }

  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass rejects null and other types before the unchecked cast below.
    if (javaClass != other?.javaClass) return false

    other as ValidationErrorBody

    if (error != other.error) return false
    if (message != other.message) return false
    // Two null arrays count as equal, while one null and one non-null array never do.
    if (validationErrors != null) {
      if (other.validationErrors == null) return false
      if (!Arrays.equals(validationErrors, other.validationErrors)) return false
    } else if (other.validationErrors != null) return false

    return true
  }

  override fun hashCode(): Int {
    var result = error.hashCode()
    result = 31 * result + message.hashCode()
    // A null array adds 0, in line with equals. Otherwise the hash is built from each element's
    // data-class hashCode, so equal contents give equal hashes.
    result = 31 * result + (if (validationErrors != null) Arrays.hashCode(validationErrors) else 0)
    return result
  }

  fun isValidationError(): Boolean {
    return error == VALIDATION_ERROR
  }
}
