package com.pelratro.app.companion.data.services.oauth.model

import h6.c_2

/**
 * Both lists may be null, and so may any element inside them.
 */
data class IdamResponse(

  @field:c_2("status")
  val status: Int?,

  @field:c_2("message")
  val message: String?,

  @field:c_2("results")
  val results: List<String?>?,

  @field:c_2("links")
  val links: List<String?>?
)
