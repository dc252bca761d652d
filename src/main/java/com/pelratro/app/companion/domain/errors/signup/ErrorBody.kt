/*
 * Describes one field-level validation problem. Its predicates compare type with fixed rule names
 * and element with fixed paths for the first and last name fields.
 */
package com.pelratro.app.companion.domain.errors.signup

data class ErrorBody(
    val type: String,
    val element: String,
    val error: String,
    val limit: Int?
) {

  companion object {
    private const val SPECIAL_CHARACTERS = "not-only-special-characters"
    private const val EMOJIS = "no-emojis"
    private const val FIRST_NAME = ".body.firstName"
    private const val LAST_NAME = ".body.lastName"
    private const val MAX_LENGTH = "max-length"
    private const val CHARSET = "charset"
  }

  /**
   * True for any of three character rules: special characters only, emojis or charset; max-length
   * is tested separately.
   */
  fun isDisallowedCharacters(): Boolean {
    return type == SPECIAL_CHARACTERS || type == EMOJIS || type == CHARSET
  }

  fun isFirstNameError(): Boolean {
    return element == FIRST_NAME
  }

  fun isLastNameError(): Boolean {
    return element == LAST_NAME
  }

  fun isMaxLengthError(): Boolean {
    return type == MAX_LENGTH
  }
}
