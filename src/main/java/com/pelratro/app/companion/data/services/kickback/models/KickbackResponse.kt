/*
 * Wraps a list of kickback records in one response object.
 */
package com.pelratro.app.companion.data.services.kickback.models

data class KickbackResponse(
    val list: List<Kickback>
)
