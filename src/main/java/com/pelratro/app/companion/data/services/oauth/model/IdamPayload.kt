/*
 * Gson-mapped request body that carries only a non-null country string.
 */
package com.pelratro.app.companion.data.services.oauth.model

import com.google.gson.annotations.SerializedName

data class IdamPayload(
  @field:SerializedName("country")
  val country: String
)
