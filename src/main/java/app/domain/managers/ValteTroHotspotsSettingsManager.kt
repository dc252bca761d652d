/*
 * Chooses a hotspot hint from one stored flag. It shows the tooltip until release() sets the flag
 * and the toggle after that, and clear() resets the store.
 */
package app.domain.managers

import app.repository.HotspotStateStore
import com.pelratro.app.companion.domain.models.valtetro.HotspotsSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HotspotsSettingsManager(private val hotspotStateStore: HotspotStateStore) {

    fun getSettings(): Flow<HotspotsSettings> = flow {
        // Each collection reads the flag again and emits one settings value.
        if (!hotspotStateStore.isUpToMinorSeen()) emit(HotspotsSettings.TooltipRequired)
        else if (hotspotStateStore.isUpToMinorSeen()) emit(HotspotsSettings.ToggleRequired)
    }

    fun release() {
        hotspotStateStore.setUpToMinorSeen()
    }

    fun clear() {
        hotspotStateStore.clear()
    }
}
