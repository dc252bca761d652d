/*
 * Gson-mapped response with an optional status and message, plus lists of result and link strings
 * whose elements may themselves be null.
 */
package com.pelratro.app.companion.data.services.oauth.model

import com.google.gson.annotations.SerializedName

data class IdamResponse(

  @field:SerializedName("status")
  val status: Int?,

  @field:SerializedName("message")
  val message: String?,

  @field:SerializedName("results")
  val results: List<String?>?,

  @field:SerializedName("links")
  val links: List<String?>?
)
