/*
 * Turns JSON navigation elements into items. A JSON string is read as a HomeFeature, and any other
 * element is read as a HomeUrl. A null list gives an empty list.
 */
package app.companion

import app.extensions.logErrorForObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.pelratro.app.companion.data.storages.models.HomeFeature
import com.pelratro.app.companion.data.storages.models.HomeUrl
import com.pelratro.app.companion.domain.models.HomeFeatureNavigationItem

object HomeNavigationParser {
    fun parseNavigationItems(items: List<JsonElement>?): List<HomeFeatureNavigationItem> =
        items?.mapNotNull { it ->
            if (it.isJsonPrimitive && it.asJsonPrimitive.isString) {
                Gson().fromJson(it, HomeFeature::class.java)
            } else {
                // A HomeUrl that fails to parse is logged and dropped by mapNotNull, so the other
                // entries are kept.
                try {
                    Gson().fromJson(it, HomeUrl::class.java)
                } catch (e: JsonSyntaxException) {
                    logErrorForObject(e, this@HomeNavigationParser, "HomeUrl parse")
                    null
                }
            }
        } ?: emptyList()
}
