/*
 * Lists the consent states; each state string equals its constant name.
 */
package com.pelratro.app.companion.data.services.consent.model

enum class ConsentPermissionState(val state: String) {
    ACTIVE("ACTIVE"),
    REVOKED("REVOKED"),
    DENIED("DENIED"),
    UNDEFINED("UNDEFINED");
}
