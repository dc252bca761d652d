/*
 * Maps rows not keyed "filter" by key; the last duplicate key wins.
 */
package app.extensions

import com.pelratro.app.companion.data.storages.models.FilterMap

fun List<FilterMap>.toFilterMap(): Map<String, String> =
    this.partition { it.key == "filter" }.second.associate { it.key to it.value }
