/*
 * Holds an image's URLs; Gson fills large from urlLarge and small from urlSmall.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @field:SerializedName("urlLarge") var large: String?,
    @field:SerializedName("urlSmall") var small: String?
)
