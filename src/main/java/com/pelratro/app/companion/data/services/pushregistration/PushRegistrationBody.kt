package com.pelratro.app.companion.data.services.pushregistration

import json.JsonField

/**
 * Fields are private and serialized under their JsonField names; osName may be null.
 */
data class PushRegistrationBody(
    @JsonField("appIdentifier")
    private val appIdentifier: String,
    @JsonField("deviceUuid")
    private val deviceUuid: String,
    @JsonField("locale")
    private val locale: String,
    @JsonField("osName")
    private val osName: String?
)
