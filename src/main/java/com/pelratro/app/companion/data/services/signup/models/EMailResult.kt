/*
 * Two-valued email check outcome; each constant's result string equals its own name.
 */
package com.pelratro.app.companion.data.services.signup.models

enum class EMailResult(val result: String) {
    BAD("BAD"),
    GOOD("GOOD")
}
