/*
 * Describes a device for push registration. Gson serializes the private fields under their
 * SerializedName keys, though other Kotlin code cannot read them.
 */
package com.pelratro.app.companion.data.services.pushregistration

import com.google.gson.annotations.SerializedName

data class PushRegistrationBody(
    @SerializedName("appIdentifier")
    private val appIdentifier: String,
    @SerializedName("deviceUuid")
    private val deviceUuid: String,
    @SerializedName("locale")
    private val locale: String,
    @SerializedName("osName")
    private val osName: String?
)
