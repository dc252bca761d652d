/*
 * Lists two realms, each with an id string and its own pair of token names, one for client tokens
 * and one for customer tokens, set by per-constant overrides.
 */
package com.pelratro.app.companion.data.api

enum class IdamRealm(
    val id: String
) {
    ALEX(id = "ALEX_REALM") {
        override val clientTokenName: String = "idamAlexClient"
        override val customerTokenName: String = "idamAlexCustomer"
    },
    BETTY(id = "BETTY_REALM") {
        override val clientTokenName: String = "idamBettyClient"
        override val customerTokenName: String = "idamBettyCustomer"
    };

    abstract val clientTokenName: String
    abstract val customerTokenName: String
}
