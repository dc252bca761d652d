/*
 * Names one group of push categories, each with its own subscription flag.
 */
package com.pelratro.app.companion.data.services.pushnotificationsetting.model

data class Section(
    val categories: List<Category>,
    val name: String
)
