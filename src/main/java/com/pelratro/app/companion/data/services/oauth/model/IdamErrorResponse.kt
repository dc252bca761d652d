package com.pelratro.app.companion.data.services.oauth.model

import h6.c_2

/**
 * results nests lists, so each inner list groups its own Result entries.
 */
data class IdamErrorResponse(
  @field:c_2("message")
  val message: String?,
  @field:c_2("results")
  val results: List<List<Result>>?,
  @field:c_2("status")
  val status: Int?
) {
  data class Result(
    @field:c_2("errorCode")
    val errorCode: String?,
    @field:c_2("errorMessage")
    val errorMessage: String?
  )
}
