/*
 * Pairs a permission name with its consent state as one entry.
 */
package com.pelratro.app.companion.data.services.consent.model

data class ConsentPermission(
    val name: String,
    val value: ConsentPermissionState
)
