/*
 * Gson model of the reply to an event post, holding an optional status string and the nested event
 * record.
 */
package com.pelratro.app.companion.data.services.datadog

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
data class DataDogResponse(
    @SerializedName("event") var event: Event? = null,
    @SerializedName("status") var status: String? = null
) {
    /**
     * handle, related_event_id and text are typed Any, so Gson keeps whatever JSON type arrives,
     * such as a string, number or null.
     */
    data class Event(
        @SerializedName("date_happened") var dateHappened: Int? = null,
        @SerializedName("handle") var handle: Any? = null,
        @SerializedName("id") var id: Long? = null,
        @SerializedName("priority") var priority: String? = null,
        @SerializedName("related_event_id") var relatedEventId: Any? = null,
        @SerializedName("tags") var tags: List<String>? = null,
        @SerializedName("text") var text: Any? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("url") var url: String? = null
    )
}
