package com.pelratro.app.companion.data.services.webshop.models

import h6.c_2

/**
 * Both URLs may be null; their c_2 keys differ from the property names.
 */
data class ImageResponse(
    @field:c_2("urlLarge") var large: String?,
    @field:c_2("urlSmall") var small: String?
)
