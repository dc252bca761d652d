/*
 * Wraps the list of sections that group push notification categories.
 */
package com.pelratro.app.companion.data.services.pushnotificationsetting.model

data class PushCategories(
    val sections: List<Section>
)
