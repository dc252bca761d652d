/*
 * Fetches feature introductions from a caller-supplied URL and keeps them in VeldeVoStorage
 * through the ExpiringCache base, with a maximum age of one day. refresh builds RoomVeldeVo
 * records with their messages, then updateWithNewData carries seen flags over within one app
 * version, saves the list and records a timestamp. The other methods delegate straight to the
 * storage.
 */
package app.veldevo

import android.annotation.SuppressLint
import app.base.ExpiringCache
import app.companion.VersionTruncator
import app.extensions.orFalse
import app.storage.VeldeVoStorage
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVo
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoMessageEntity
import com.pelratro.app.companion.data.storages.models.Feature
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class VeldeVoRepository(
    private val storage: VeldeVoStorage
) : ExpiringCache<String, List<RoomVeldeVo>>(storage), KoinComponent {

    init {
        setMaxAge(TimeUnit.DAYS, 1)
    }

    /**
     * Resolved lazily by Koin on first use, so a VeldeVoApi binding must exist before refresh is
     * called.
     */
    val api: VeldeVoApi by inject()

    override suspend fun refresh(args: String): Result<List<RoomVeldeVo>> {
        val response = api.fetchFeatureIntroductions(args)
        if (!response.isSuccess) {
            // we failed while attempting to retrieve the available feature introductions
            return Result.failure(
                response.getErrorOrNull() ?: Exception("Error while refresh refresh")
            )
        }
        // Country-specific records are added before global ones, so the returned list keeps that
        // order.
        val featureIntroductions: ArrayList<RoomVeldeVo> = arrayListOf()

        // parsing body for country specific feature
        response.getBodyUnchecked()?.countries?.let { countries ->
            for (country in countries) {
                for (feature in country.features) {
                    // Each record is tagged with the truncated app version and the country it was
                    // listed under.
                    RoomVeldeVo.toVeldeVo(
                        feature = feature,
                        appVersion = getAppVersion(),
                        country = country.country
                    ).let { newFeature ->
                        newFeature.messages = feature.messages.map {
                            // Messages are linked to their parent through newFeature.id, so the id
                            // must be set by toVeldeVo.
                            RoomVeldeVoMessageEntity.toVeldeVoMessage(
                                newFeature.id, it
                            )
                        }
                        featureIntroductions.add(newFeature)
                    }
                }
            }
        }

        // parsing body for all countries specific features
        response.getBodyUnchecked()?.features?.let { features ->
            for (feature in features) {
                // A null country marks a feature listed at the top level rather than under a
                // country.
                RoomVeldeVo.toVeldeVo(
                    feature = feature,
                    appVersion = getAppVersion(),
                    country = null
                ).let { newFeature ->
                    newFeature.messages = feature.messages.map {
                        RoomVeldeVoMessageEntity.toVeldeVoMessage(
                            newFeature.id, it
                        )
                    }
                    featureIntroductions.add(newFeature)
                }
            }
        }

        // updating database
        updateWithNewData(featureIntroductions)

        return Result.success(featureIntroductions)
    }

    // Stores the new features; when the app version is unchanged, the old entries are cleared
    // first and the seen status of each feature is carried over.
    @SuppressLint("CheckResult")
    suspend fun updateWithNewData(newData: List<RoomVeldeVo>) {
        // This snapshot must be read before storage.clear below, since the seen flags are taken
        // from it.
        val oldFeatures = storage.get()
        var response = newData
        // Only the first record of each list is compared, with a null version treated as empty;
        // e.g. stored 5.2 against new 5.2 takes this branch, while 5.1 against 5.2 keeps the flags
        // toVeldeVo set.
        if (oldFeatures.isNotEmpty().orFalse() &&
            oldFeatures.firstOrNull()?.appVersion ?: "" == newData.firstOrNull()?.appVersion ?: ""
        ) {
            // clear all features (different operation than marking all features as seen)
            storage.clear()

            // save seen status
            val seenFeatures = ArrayList<RoomVeldeVo>()
            oldFeatures.forEach {
                if (it.wasShown) {
                    seenFeatures.add(it)
                }
            }
            // Ids of every old record that had been shown; a new record counts as shown only if
            // its id appears here.
            val seenIds = seenFeatures.map { it.id }

            // Flags are set on the objects in newData, which response refers to, so the saved list
            // carries them.
            newData.forEach {
                it.wasShown = (it.id in seenIds).orFalse()
            }
        }
        setValue(response)
        storage.saveFeatureIntroductions(response)
        // Records the current time through setExpiresAt after each save.
        storage.setExpiresAt(System.currentTimeMillis())
    }

    override suspend fun clear() = storage.clear()

    suspend fun getByAppVersion(appVersion: String) = storage.getUnSeenFeatures(appVersion)

    suspend fun getForAppVersion(appVersion: String) = storage.getFeatureIntroductionsByAppVersion(appVersion)

    suspend fun getByFeatureId(featureId: String) = storage.getVeldeVoById(featureId)

    suspend fun getByFeature(feature: Feature) = storage.getFeatureIntroductions(feature)

    suspend fun deleteAll() = storage.markAllSeen()

    suspend fun updateSeenStatus(feature: RoomVeldeVoEntity, featureSeenStatus: Boolean) =
        storage.updateSeenStatus(feature, featureSeenStatus)

    /**
     * This value stamps every record built in refresh and is what updateWithNewData compares
     * between old and new lists.
     */
    fun getAppVersion() = VersionTruncator.getTruncatedAppVersion(VersionTruncator.VersionLevel.UP_TO_MINOR)
}
