/*
 * Stores a searched term as a Realm object keyed by its name, with a creation date that defaults
 * to construction time. Equality, hashing and toString use only the name.
 */
package com.pelratro.app.companion.ui.search.hint

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class SearchHintItem(

    @PrimaryKey
    var name: String? = null,
    var createdDate: Date = Date()
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHintItem) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SearchHintItem(name=$name)"
    }
}
