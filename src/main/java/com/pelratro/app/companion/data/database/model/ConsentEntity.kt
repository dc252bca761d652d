/*
 * Realm record of one named consent value for a card holder, keyed by a random UUID string unless
 * an id is given.
 */
package com.pelratro.app.companion.data.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class ConsentEntity(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var name: String? = null,
    var cardHolder: String? = null,
    var value: String? = null
) : RealmObject()
