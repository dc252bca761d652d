package com.pelratro.app.companion.data.services.oauth.model

import h6.c_2

/**
 * Country is the only field and, unlike the response models, non-null.
 */
data class IdamPayload(
  @field:c_2("country")
  val country: String
)
