/*
 * Stores one nullable string in a private SharedPreferences file under one fixed key; the getter
 * reads it back and the setter overwrites it.
 */
package com.pelratro.app.companion.data.storages.models

import android.content.Context
import android.content.SharedPreferences

class AppVersionPreference(
    context : Context
) {

    private companion object {
        private const val PREFERENCES_NAME = "App_version_preferences"
        private const val FEATURE_INTRODUCTION = "feature_introduction"
    }

    private val preferences : SharedPreferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    fun getAppVersionForFutureIntroduction() = preferences.getString(FEATURE_INTRODUCTION,null)

    fun setAppVersionForFutureIntroduction(value : String?){
        // apply() commits to memory at once and writes to disk asynchronously; passing null
        // removes the key, so the getter returns null again.
        preferences.edit().putString(FEATURE_INTRODUCTION,value).apply()
    }

}
