/*
 * Gson-mapped error body with an optional message, an optional status and a list of lists of
 * Result entries.
 */
package com.pelratro.app.companion.data.services.oauth.model

import com.google.gson.annotations.SerializedName

data class IdamErrorResponse(
  @field:SerializedName("message")
  val message: String?,
  @field:SerializedName("results")
  val results: List<List<Result>>?,
  @field:SerializedName("status")
  val status: Int?
) {
  /**
   * Innermost item of results; either field is null when the JSON omits it.
   */
  data class Result(
    @field:SerializedName("errorCode")
    val errorCode: String?,
    @field:SerializedName("errorMessage")
    val errorMessage: String?
  )
}
