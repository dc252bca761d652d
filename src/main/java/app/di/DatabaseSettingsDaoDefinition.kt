package app.di

import app.user.MshopBlockStatusManager
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

// Storage
val DatabaseSettingsDaoDefinition: ScopeDefinition<MshopBlockStatusManager> = {
    MshopBlockStatusManager(get<GeneralCompanionDatabase>().getMShopBlockStatusDao())
}
