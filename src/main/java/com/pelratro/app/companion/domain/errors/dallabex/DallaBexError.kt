/*
 * Data holder for four nullable text fields that describe an error.
 */
package com.pelratro.app.companion.domain.errors.dallabex

data class DallaBexError(
  val description: String?,
  val error: String?,
  val exceptionName: String?,
  val message: String?
)
