/*
 * Pairs a push category name with the user's subscription flag.
 */
package com.pelratro.app.companion.data.services.pushnotificationsetting.model

data class Category(
    val category: String,
    val subscribed: Boolean
)
