/*
 * Realm token record; an instance built without an explicit id gets a new random UUID as its
 * primary key.
 */
package com.pelratro.app.companion.data.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class Token(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var userName: Int = -1,
    var expiresAt: Date = Date(),
    var value: String = ""
) : RealmObject()
