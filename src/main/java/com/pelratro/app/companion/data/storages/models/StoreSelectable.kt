/*
 * Implementers report one boolean through isStoreSelectable.
 */
package com.pelratro.app.companion.data.storages.models

interface StoreSelectable {
    fun isStoreSelectable(): Boolean
}
