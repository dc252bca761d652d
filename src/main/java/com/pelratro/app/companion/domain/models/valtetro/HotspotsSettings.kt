/*
 * Two singleton options, tooltip required or toggle required, with no data attached.
 */
package com.pelratro.app.companion.domain.models.valtetro

sealed class HotspotsSettings {
    object TooltipRequired : HotspotsSettings()
    object ToggleRequired : HotspotsSettings()
}
