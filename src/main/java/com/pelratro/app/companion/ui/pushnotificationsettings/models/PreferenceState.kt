/*
 * Models what the preference list can show: five stateless markers plus PreferenceItems, which
 * carries the adapter rows, so a when over it can be exhaustive.
 */
package com.pelratro.app.companion.ui.pushnotificationsettings.models

import app.pushsettings.SelveTecAdapter

sealed class PreferenceState {
    object Empty : PreferenceState()
    object Loading : PreferenceState()
    object Failed : PreferenceState()
    object Retry : PreferenceState()
    object Done : PreferenceState()
    data class PreferenceItems(
        val items: List<SelveTecAdapter.Item>
    ) : PreferenceState()
}
