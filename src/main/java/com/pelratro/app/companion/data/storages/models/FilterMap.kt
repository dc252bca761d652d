/*
 * Key/value string pair that Gson reads from the JSON fields "key" and "value".
 */
package com.pelratro.app.companion.data.storages.models

import com.google.gson.annotations.SerializedName

data class FilterMap(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
