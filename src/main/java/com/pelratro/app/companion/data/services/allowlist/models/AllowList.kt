package com.pelratro.app.companion.data.services.allowlist.models

import h6.c_2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs model classes to be open; the default value provides its no-argument constructor.
 */
open class AllowList(
    @c_2("id")
    @PrimaryKey
    var allowListId: String = ""
) : RealmObject()
