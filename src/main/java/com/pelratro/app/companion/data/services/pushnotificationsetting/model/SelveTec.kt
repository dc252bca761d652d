/*
 * Top-level holder for the push category tree, which is nullable.
 */
package com.pelratro.app.companion.data.services.pushnotificationsetting.model

data class SelveTec(
    val pushCategories: PushCategories?
)
