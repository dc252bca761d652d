package app.domain.managers

import app.repository.HotspotStateStore
import com.pelratro.app.companion.domain.models.valtetro.HotspotsSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValteTroHotspotsSettingsManager(private val repository: HotspotStateStore) {

    fun getSettings(): Flow<HotspotsSettings> = flow {
        // Tooltip while the seen flag is unset, toggle once release has set it.
        if (!repository.isUpToMinorSeen()) emit(HotspotsSettings.TooltipRequired)
        else if (repository.isUpToMinorSeen()) emit(HotspotsSettings.ToggleRequired)
    }

    fun release() {
        // Sets the flag that switches later getSettings calls to the toggle.
        repository.setUpToMinorSeen()
    }

    fun clear() {
        repository.clear()
    }
}
