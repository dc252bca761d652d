package com.pelratro.app.companion.data.services.datadog

import h6.c_2

/**
 * Every field is nullable and defaults to null, so callers must null-check event and status.
 */
data class DataDogResponse(
    @c_2("event") var event: Event? = null,
    @c_2("status") var status: String? = null
) {
    /**
     * handle, relatedEventId and text are typed Any, so reading them needs a cast.
     */
    data class Event(
        @c_2("date_happened") var dateHappened: Int? = null,
        @c_2("handle") var handle: Any? = null,
        @c_2("id") var id: Long? = null,
        @c_2("priority") var priority: String? = null,
        @c_2("related_event_id") var relatedEventId: Any? = null,
        @c_2("tags") var tags: List<String>? = null,
        @c_2("text") var text: Any? = null,
        @c_2("title") var title: String? = null,
        @c_2("url") var url: String? = null
    )
}
