/*
 * Builds an AppVersionPreference from a context that the container resolves.
 */
package app.di

import com.pelratro.app.companion.data.storages.models.AppVersionPreference

val AppVersionPreferenceDefinition: ScopeDefinition<AppVersionPreference> = {
    AppVersionPreference(context = get())
}
