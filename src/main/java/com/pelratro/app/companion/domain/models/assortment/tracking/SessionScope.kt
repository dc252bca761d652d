/*
 * Names the two session scopes, address or store, as raw strings.
 */
package com.pelratro.app.companion.domain.models.assortment.tracking

enum class SessionScope(val rawValue: String) {
    ADDRESS("address"),
    STORE("store")
}
