/*
 * Navigation item built from nullable icon, title and URL strings rather than from fixed
 * resources.
 */
package com.pelratro.app.companion.data.storages.models

import com.pelratro.app.companion.domain.models.HomeFeatureNavigationItem

data class HomeUrl(val icon: String?, val title: String?, val url: String?) :
    HomeFeatureNavigationItem
