/*
 * Wraps Depot records in one list; with no SerializedName, Gson reads the key list.
 */
package com.pelratro.app.companion.data.services.depots.models

data class DepotList(
    val list: List<Depot>
)
