/*
 * Gson-mapped Realm object that holds a single allow-list id.
 */
package com.pelratro.app.companion.data.services.allowlist.models

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The JSON "id" is also the Realm primary key, so each stored entry needs a unique id.
 */
open class AllowList(
    @SerializedName("id")
    @PrimaryKey
    var allowListId: String = ""
) : RealmObject()
