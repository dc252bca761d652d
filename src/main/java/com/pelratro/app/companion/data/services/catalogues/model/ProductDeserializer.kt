/*
 * Gson deserializer that turns a product JSON object into a Product subtype by inspecting its
 * description string. A description with no double bar and neither marker becomes an InfoText with
 * cleaned text. Otherwise the description is split into key-value entries, and an entry whose
 * value equals a marker selects Article or ProductLink; titles are always stripped of newlines and
 * trimmed.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelratro.app.companion.data.services.catalogues.model.Product.Article
import com.pelratro.app.companion.data.services.catalogues.model.Product.InfoText
import com.pelratro.app.companion.data.services.catalogues.model.Product.ProductLink
import java.lang.reflect.Type

// Picks the Product subtype from the markers encoded in the description field
class ProductDeserializer : JsonDeserializer<Product> {

    companion object {
        /**
         * These markers are matched as substrings in the plain-text check, but as whole entry
         * values when choosing the subtype.
         */
        private const val PDP = "!PDP!"
        private const val PRODUCT_LINK = "!PRODUCTLINK!!"
    }

    /**
     * Newlines become spaces, then each <br> marks a line break: "One<br> <br>Two" splits into
     * "One", " " and "Two", the blank piece is dropped after trimming, and the result is "One" and
     * "Two" on two lines.
     */
    private fun clearDescription(description: String): String {
        val parsedDesc = description.replace("\n", " ")
        return parsedDesc
            .split("<br>")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    private fun isDescriptionPlainText(description: String): Boolean {
        return !description.contains("||") &&
                !description.contains(PDP) &&
                !description.contains(PRODUCT_LINK)
    }

    // Each entry has the form "key|value"
    private fun parseDescription(keyValues: List<String>): Map<String, String> {
        // Example: "a|1||b|!PDP!" split on the double bar gives {a=1, b=!PDP!}. An entry with no
        // bar throws during destructuring, pieces past the second are ignored, and a repeated key
        // keeps its last value.
        return keyValues.associate { pair ->
            val (key, value) = pair.split("|")
            key to value
        }
    }

    private fun clearTitle(title: String): String {
        return title.replace("\n", "").trim()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Product {
        // A JSON null or non-object element ends deserialization with an exception instead of a
        // product.
        val productObject = json?.asJsonObject ?: throw IllegalStateException()

        val description = productObject["description"].asString
        val id = productObject["id"].asLong
        val hotspotId = productObject["hotspotId"].asLong
        val title = productObject["title"].asString
        val clearedTitle = clearTitle(title)

        if (isDescriptionPlainText(description)) {
            val clearedDesc = clearDescription(description)
            return InfoText(
                id = id,
                hotspotId = hotspotId,
                title = clearedTitle,
                description = clearedDesc
            )
        } else {
            val descriptionList = description.split("||")
            if (descriptionList.isNotEmpty()) {
                val descriptionMap = parseDescription(descriptionList)
                val values = descriptionMap.values
                // Values are matched exactly, so the marker must be a whole entry value, not part
                // of one.
                if (values.contains(PDP)) {
                    return Article(
                        id = id,
                        hotspotId = hotspotId,
                        title = clearedTitle,
                        shopVariantId = descriptionMap["shopVariantId"]!!,
                        shopBundleId = descriptionMap["shopBundleId"]!!
                    )
                } else if (values.contains("!PRODUCTLINK!!")) {
                    // Each element of photos must be an object with a photoUrl string.
                    val photos = productObject["photos"].asJsonArray.map {
                        (it as JsonObject)["photoUrl"].asString
                    }
                    val webshopUrl = productObject["webshopUrl"].asString
                    return ProductLink(
                        id = id,
                        hotspotId = hotspotId,
                        title = clearedTitle,
                        webshopUrl = webshopUrl,
                        photos = photos
                    )
                } else {
                    // Reached when the description is structured but no entry value equals either
                    // marker.
                    throw IllegalStateException()
                }
            } else {
                val clearedDesc = clearDescription(description)
                return InfoText(
                    id = id,
                    hotspotId = hotspotId,
                    title = clearedTitle,
                    description = clearedDesc
                )
            }
        }
    }
}
