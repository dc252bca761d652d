/*
 * Picks which feature introductions apply to the installed app version and the device country, and
 * tracks whether the what's new content has been seen. Introductions come from the repository,
 * fetched from a URL built from the configured base URL, the build type and the app version.
 * getFilteredWhatsNewFeatures groups and filters them, and hasVeldeVoForWhatsNew and
 * isWhatsNewUnseen build on its result. Seen state lives in per-introduction flags in the
 * repository and in one global preferences flag. The version kept in stateStore is set whenever it
 * is found empty before a lookup or update.
 */
package app.user

import app.companion.AppBuildConfig
import app.veldevo.VeldeVoRepository
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVo
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoMessageEntity
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.data.storages.models.WhatsNewPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class VeldeVoManager : KoinComponent {

    private val repository: VeldeVoRepository by inject()
    private val configuration: CountryManager by inject()
    private val featureFilter: FeatureChecker by inject()
    private val whatsNewPreferences: WhatsNewPreferences by inject()
    private val environment: AppBuildConfig by inject()
    private val stateStore: AppVersionChecker by inject()

    /**
     * With no filtered introductions this is always false; otherwise reaching the future
     * introduction point makes it true even after the preferences flag was set.
     */
    suspend fun isWhatsNewUnseen(): Boolean {
        return if (hasVeldeVoForWhatsNew()) {
            stateStore.isFutureIntroductionReached() || !whatsNewPreferences.whatsNewSeen
        } else {
            false
        }
    }

    suspend fun getVeldeVoById(featureId: String): RoomVeldeVo? {
        // Records the version the first time a lookup finds none stored.
        if (stateStore.getAppVersionForFutureIntroduction() == null) resetStateStore()
        return repository.getByFeatureId(featureId)
    }

    suspend fun updateFeatureSeenStatus(feature: RoomVeldeVoEntity, featureSeenStatus: Boolean) {
        repository.updateSeenStatus(feature, featureSeenStatus)
        if (stateStore.getAppVersionForFutureIntroduction() == null) resetStateStore()
        // The remaining introductions are looked up for the installed app version
        val introductions = repository.getByAppVersion(repository.getAppVersion())
        // The global flag is set only once getByAppVersion returns an empty list, so marking one
        // introduction seen leaves it alone while others are still returned.
        if (introductions.isEmpty()) markWhatsNewSeen()
    }

    fun resetStateStore() {
        stateStore.setAppVersionForFutureIntroduction()
    }

    fun markWhatsNewSeen() {
        whatsNewPreferences.whatsNewSeen = true
    }

    fun getLocalizedMessage(
        feature: RoomVeldeVo,
        brandName: String,
        deviceLocale: Locale
    ): RoomVeldeVoMessageEntity? {

        val message = findMessageForLocale(feature, deviceLocale)

        // The found message object is changed in place, so the copy inside feature.messages gets
        // the same brand text.
        message?.let {
            it.title = replaceBrandName(
                it.title.toString(),
                brandName
            )
            it.content = replaceBrandName(
                it.content.toString(),
                brandName
            )
        }

        return message
    }

    suspend fun hasVeldeVoForWhatsNew() =
        getFilteredWhatsNewFeatures().isNotEmpty()

    suspend fun getFilteredWhatsNewFeatures(): List<RoomVeldeVo> {
        val featureIntroductions = mutableListOf<RoomVeldeVo>()

        repository.getForAppVersion(repository.getAppVersion())
            .groupBy { it.featureType }
            // Types without a key or without a known feature are always kept
            .filter { entry ->
                entry.key?.let { Feature.fromKey(it) }?.let { featureFilter.isEnabled(it) } ?: true
            }
            .forEach { (key, value) ->
                when {
                    // Entries with no type are all kept when country-less or matching the device
                    // country.
                    key == null -> featureIntroductions.addAll(value.filter { isSameCountry(it) })
                    // A lone entry of a type is kept only under the same country rule.
                    value.size == 1 -> if (isSameCountry(value[0])) featureIntroductions.add(value[0])
                    else -> value.firstOrNull {
                        it.country?.uppercase() == configuration.getCountryCode().uppercase()
                    }?.let { featureIntroductions.add(it) }
                        ?: value.firstOrNull { it.country == null }
                            ?.let { featureIntroductions.add(it) }
                }
            }

        return featureIntroductions
    }

    suspend fun getVeldeVo(feature: Feature): RoomVeldeVoEntity? {
        val features = repository.getByFeature(feature)
        if (features.isEmpty()) return null

        // The country-less shortcut applies only when exactly one entry exists; with several, only
        // an unshown entry for the device country is returned.
        val singleFeature = if (features.size == 1) features.first() else null
        singleFeature?.let {
            if (it.wasShown) return null
            if (it.country == null || it.isDeviceCountry()) return features.first()
        }

        return features.firstOrNull { it.isDeviceCountry() && !it.wasShown }
    }

    private fun buildUrl(): String {
        // Debug and nightly builds read under "test/". For an app version "5.2" a release build
        // requests baseurl + "android/5.2.json".
        val uri = if (environment.isDebug || environment.isNightly) "test/" else "android/"
        // Throws if the configuration model has no introduction section.
        return configuration.getConfigurationModel().introduction!!.baseurl + uri + repository.getAppVersion() + ".json"
    }


    // An introduction without a country applies to every country
    private fun isSameCountry(feature: RoomVeldeVoEntity): Boolean =
        feature.country == null || feature.country?.uppercase() == configuration.getCountryCode().uppercase()

    /**
     * Unlike isSameCountry, a null country never matches here.
     */
    private fun RoomVeldeVoEntity.isDeviceCountry() =
        country?.uppercase() == configuration.getCountryCode().uppercase()

    /**
     * The Result from the repository load is returned unchanged.
     */
    suspend fun getIntroductions(): Result<List<RoomVeldeVo>> =
        repository.load(buildUrl())

    // Falls back from the full language tag to the language, the country code and finally English
    private fun findMessageForLocale(
        feature: RoomVeldeVo,
        deviceLocale: Locale
    ) =
        feature.messages?.find { it.languageTag == deviceLocale.toLanguageTag() }
            ?: feature.messages?.find { "${it.languageTag}".contains(deviceLocale.language) }
            ?: feature.messages?.find { it.languageTag == configuration.getCountryCode() }
            ?: feature.messages?.find { it.languageTag == Locale.ENGLISH.language }


    private fun replaceBrandName(text: String, replaceValue: String): String =
        text.replace("<BRAND>", replaceValue)

    suspend fun deleteAll() {
        repository.deleteAll()
    }

    suspend fun clear() {
        repository.clear()
    }
}
