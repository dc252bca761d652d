/*
 * Declares a Realm module with no classes listed in its annotation.
 */
package com.pelratro.app.companion.data.database

import io.realm.annotations.RealmModule

@RealmModule
class WebshopArticleCacheModule
