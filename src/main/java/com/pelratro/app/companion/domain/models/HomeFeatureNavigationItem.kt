package com.pelratro.app.companion.domain.models

/**
 * Superclass for all type of navigation details for the home navigation feature.
 *
 * */
interface HomeFeatureNavigationItem
