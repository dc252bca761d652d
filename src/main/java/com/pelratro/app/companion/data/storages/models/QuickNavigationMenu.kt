/*
 * Turns a config array into navigation items, kept in input order. String primitives become
 * HomeFeature, and any other element is tried as HomeUrl. Elements that fail to parse or parse to
 * null are dropped.
 */
package com.pelratro.app.companion.data.storages.models

import app.extensions.logErrorForObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.pelratro.app.companion.domain.models.HomeFeatureNavigationItem

class QuickNavigationMenu(configMenu: List<JsonElement>) {

    val menu: List<Any>

    init {
        var menu: MutableList<Any> = mutableListOf()
        configMenu.forEach {
            var parsedItem: HomeFeatureNavigationItem? = null
            if (it.isJsonPrimitive && it.asJsonPrimitive.isString) {
                parsedItem = Gson().fromJson(it, HomeFeature::class.java)
            } else {
                // Only JsonSyntaxException is caught: it is logged and that element is skipped.
                // Any other exception propagates out of the constructor.
                try {
                    parsedItem = Gson().fromJson(it, HomeUrl::class.java)
                } catch (e: JsonSyntaxException) {
                    e.logErrorForObject(this, "HomeUrl parse")
                }
            }
            parsedItem?.let { menu.add(it) }
        }
        this.menu = menu
    }
}
