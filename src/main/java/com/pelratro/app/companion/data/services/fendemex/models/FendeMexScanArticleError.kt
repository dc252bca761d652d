package com.pelratro.app.companion.data.services.fendemex.models

/**
 * Represents a Scan & Go article scan error.
 *
 *  The variable name of each property is
 *  the serialized name.
 */
data class FendeMexScanArticleError(
    val description: String?,
    val error: String?,
    val exceptionName: String?,
    val message: String?,
)
