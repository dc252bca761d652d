/*
 * Records product-browsing interaction events into locally stored sessions through a Room DAO and
 * uploads them to an interaction API. startSession creates a session, or reuses the launched one,
 * and addEvent attaches events to that launched session. stopSession marks it finished and then
 * either holds it when tracking is disabled, or posts it and deletes it on success.
 * checkForFinishedSessions stops sessions and, when tracking is enabled, posts every stored
 * session, deleting each one the API accepts. Both upload paths build the request in
 * buildAndPostSession, and the caller must pass an already valid token.
 */
package app.repository

import android.os.Build
import assortment.api.AssortmentInteractionApi
import okhttp3.ResponseBody
import app.companion.AssortmentTracking.AssortmentRepositoryTracking
import app.companion.BearerToken
import app.companion.DateFormatter
import app.companion.VersionTruncator
import app.extensions.logErrorForName
import app.storage.ConsentStorage
import app.storage.TrackingPreferences
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingDeviceEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingEventEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSession
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionState
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionStateEntity
import com.pelratro.app.companion.data.services.consent.model.ConsentPermissionState
import com.pelratro.app.companion.data.services.danalytics.models.AssortmentInteractionRequestBody
import com.pelratro.app.companion.data.services.danalytics.models.AssortmentInteractionRequestBody.Device
import com.pelratro.app.companion.data.services.danalytics.models.AssortmentInteractionRequestBody.Event
import com.pelratro.app.companion.domain.errors.assortment.tracking.AssortmentTrackingErrors
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentEvent
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentSession
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionTerminationResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The DAO holds all session, state and event rows, so this class keeps no session state of its own
 * between calls.
 */
class AssortmentTrackingRepository constructor(
    private val danalyticsService: AssortmentInteractionApi,
    private val assortmentTrackingDao: AssortmentTrackingDao,
    private val consentStorage: ConsentStorage,
    private val settingsPreferences: TrackingPreferences,
) {

    /**
     * Used only for the info messages written by checkForFinishedSessions.
     */
    private val logger = AssortmentRepositoryTracking.getRepositoryLogger()

    /**
     * Copies the stored session and its events field by field into the request body and returns
     * the API result unchanged. It never touches the database, so each caller decides whether to
     * delete the session or change its state.
     */
    private suspend fun buildAndPostSession(
        token: String,
        session: RoomAssortmentTrackingSession
    ): ApiResult<ResponseBody> {
        val country = session.country
        val shopcartCdh = session.cardHolderId
        val device = run {
            val appVersion = session.device.appVersion
            val osName = session.device.osName
            val osVersion = session.device.osVersion
            Device(appVersion, osName, osVersion)
        }
        val shopId = session.selectedStoreId
        val scope = session.scope
        val feature = session.feature
        // The local session id is sent as sessionId.
        val sessionId = session.sessionId
        // Each stored event becomes one Event in the same order as session.events, and a session
        // without events is sent with an empty list.
        val interactions = session.events.map { event ->
            val eventId = event.eventId
            // The parent event id is sent as parentEventId, which links an event to the one it followed.
            val eventIdRef = event.parentEventId
            val eventType = event.eventType
            val interaction = event.interaction
            val productId = event.productId
            val productTitle = event.productTitle
            val productPrice = event.productPrice
            val productStrikeThroughPrice = event.productStrikeThroughPrice
            // The stored DateFormatter value is turned into a string using the DEFAULT pattern,
            // which is the only place a format is applied to event times.
            val timestamp = event.timestamp.format(DateFormatter.DateFormatPattern.DEFAULT, true)
            val position = event.position
            val hasImage = event.hasImage
            val isAvailable = event.isAvailable
            val onPromotions = event.onPromotion
            val cartId = event.cartId
            Event(
                eventId = eventId,
                parentEventId = eventIdRef,
                eventType = eventType,
                interaction = interaction,
                productId = productId,
                productTitle = productTitle,
                productPrice = productPrice,
                productStrikeThroughPrice = productStrikeThroughPrice,
                timestamp = timestamp,
                position = position,
                hasImage = hasImage,
                isAvailable = isAvailable,
                onPromotions = onPromotions,
                cartId,
            )
        }

        val requestBody = AssortmentInteractionRequestBody(
            country = country,
            cardHolderId = shopcartCdh,
            device = device,
            selectedStoreId = shopId,
            scope = scope,
            feature = feature,
            sessionId = sessionId,
            events = interactions,
        )
        // The raw token is wrapped in BearerToken, and its token property is what reaches the API
        // call.
        return danalyticsService.postAssortmentInteractions(
            BearerToken(token).token,
            requestBody
        )
    }

    /**
     * Adds a new event to last active session
     */
    suspend fun addEvent(assortmentEvent: AssortmentEvent): Result<String> {
        // Events can only be added while the DAO reports a launched session; otherwise nothing is
        // inserted and NoActiveSessionFound is returned.
        val runningSession = assortmentTrackingDao.getLaunchedSession()
        if (runningSession == null) {
            return Result.failure(AssortmentTrackingErrors.NoActiveSessionFound)
        }
        // eventId is not passed here, so it comes from the entity's default value, and it is that
        // generated id that is returned below.
        val newEvent = RoomAssortmentTrackingEventEntity(
            sessionId = runningSession.sessionId,
            parentEventId = assortmentEvent.parentEventId,
            eventType = assortmentEvent.eventType,
            interaction = assortmentEvent.interaction,
            productId = assortmentEvent.productId,
            productTitle = assortmentEvent.productTitle,
            productPrice = assortmentEvent.productPrice,
            productStrikeThroughPrice = assortmentEvent.productStrikeThroughPrice,
            position = assortmentEvent.position,
            hasImage = assortmentEvent.hasImage,
            isAvailable = assortmentEvent.isAvailable,
            onPromotion = assortmentEvent.onPromotions,
            cartId = assortmentEvent.cartId,
            timestamp = DateFormatter(assortmentEvent.timestamp),
        )
        assortmentTrackingDao.insert(newEvent)
        return Result.success(newEvent.eventId)
    }

    /**
     * Checks for all not sent sessions and sends them in background.
     * The token needs to be refreshed by calling function or needs to be already valid
     */
    suspend fun checkForFinishedSessions(
        token: String
    ): Result<Unit> {
        // This runs before the permission check, so sessions are stopped even when uploading is
        // skipped.
        assortmentTrackingDao.stopAllSessions()
        // With tracking disabled the call still reports success and sends nothing, so the stored
        // sessions stay in the database for a later call.
        if (!settingsPreferences.isTrackingEnabled) {
            logger.info("Sessions are on hold. No tracking permission")
            return Result.success(Unit)
        }
        val allSessions = assortmentTrackingDao.getAllSessions()
        // Every session returned by getAllSessions is posted with the same token, and awaitAll
        // collects one result per session.
        val results = allSessions.map { session -> sendSessionAsync(token, session) }.awaitAll()
        // Results are only logged. The method returns success even if every post failed, and
        // failed sessions are not deleted, so they are retried on the next call.
        results.forEach {
            when(it) {
                is ApiResult.Failure -> {
                    logger.info("Session was not sent in background. Reason: ${it.apiError}")
                }
                is ApiResult.Success -> {
                    logger.info("Session sent in background")
                }
            }
        }
        return Result.success(Unit)
    }

    /**
     * Stops current active session and sents it to Danalytics.
     * The token needs to be refreshed by calling function or needs to be already valid
     */
    suspend fun stopSession(token: String): Result<SessionTerminationResult> {
        // Stopping requires a launched session. Without one, no state is written and
        // NoActiveSessionFound is returned.
        val activeSession = assortmentTrackingDao.getLaunchedSession()
        if (activeSession == null) {
            return Result.failure(AssortmentTrackingErrors.NoActiveSessionFound)
        }
        // The session is marked FINISHED before the tracking check. With tracking disabled it then
        // gets a second state row, ON_HOLD, and a failed post later records SENDING_FAILED.
        assortmentTrackingDao.setSessionState(
            activeSession.sessionId,
            RoomAssortmentTrackingSessionState.FINISHED.rawValue,
            System.currentTimeMillis()
        )
        if (!settingsPreferences.isTrackingEnabled) {
            assortmentTrackingDao.setSessionState(
                activeSession.sessionId,
                RoomAssortmentTrackingSessionState.ON_HOLD.rawValue,
                System.currentTimeMillis()
            )
            // The held session keeps its data and stays stored, so checkForFinishedSessions can
            // pick it up once tracking is enabled.
            return Result.success(SessionTerminationResult.PutOnHold(activeSession.sessionId))
        }

        val postSessionResult = buildAndPostSession(
            token = token,
            session = activeSession
        )

        when (postSessionResult) {
            is ApiResult.Success -> {
                // The session is deleted only after the API accepted it, so a failed post never
                // loses its data.
                assortmentTrackingDao.deleteSession(activeSession.sessionId)
                return Result.success(SessionTerminationResult.SentToDanalytics(activeSession.sessionId))
            }
            is ApiResult.Failure -> {
                postSessionResult.apiError.logErrorForName("AssortmentTrackingRepository", "Error in danalytics request")
                // Unlike the background path in sendSessionAsync, a failure here also stores the
                // SENDING_FAILED state.
                assortmentTrackingDao.setSessionState(
                    activeSession.sessionId,
                    RoomAssortmentTrackingSessionState.SENDING_FAILED.rawValue,
                    System.currentTimeMillis()
                )
                return Result.failure(postSessionResult.apiError)
            }
            else -> {
                return Result.failure(AssortmentTrackingErrors.FinishingFailed)
            }
        }
    }

    /**
     * Creates new session, or returns the id of the already launched one
     */
    suspend fun startSession(assortmentSession: AssortmentSession): String {
        // If a session is already launched, its id is returned and the passed AssortmentSession is
        // ignored, so repeated calls do not create duplicate sessions.
        val activeSession = assortmentTrackingDao.getLaunchedSession()
        if (activeSession != null) {
            return activeSession.sessionId
        }

        // App and OS versions are captured once at session start and stored with the session, so a
        // later upload reports the versions from when the session began.
        val appVersion = VersionTruncator.instance.getTruncatedAppVersion()
        val osVersion = Build.VERSION.RELEASE

        val sessionConsent = consentStorage.getConsent(assortmentSession.cardHolderId)
        // For example, a consent value equal to ACTIVE.state gives true, while any other value or
        // a missing consent (null) gives false. In the false case the session is stored with a
        // null cardHolderId.
        val isConsentActive = sessionConsent?.value == ConsentPermissionState.ACTIVE.state

        // sessionId is not passed, so the entity supplies it, and the state row below reuses that
        // generated id.
        val newSession = RoomAssortmentTrackingSessionEntity(
            feature = assortmentSession.feature,
            scope = assortmentSession.scope,
            selectedStoreId = assortmentSession.selectedStoreId,
            device = RoomAssortmentTrackingDeviceEntity(
                appVersion = appVersion,
                osName = "Android",
                osVersion = osVersion,
            ),
            cardHolderId = if (isConsentActive) assortmentSession.cardHolderId else null,
            country = assortmentSession.country,
        )
        val newSessionState = RoomAssortmentTrackingSessionStateEntity(
            sessionId = newSession.sessionId,
            state = RoomAssortmentTrackingSessionState.ACTIVE,
            timestamp = System.currentTimeMillis()
        )
        // The session and its initial ACTIVE state row are handed to the DAO in a single insert
        // call.
        assortmentTrackingDao.insert(newSession, newSessionState)
        return newSession.sessionId
    }

    /**
     * coroutineScope returns only after its async child finishes, so the Deferred this method
     * returns is already complete. A success deletes the session, while a failure is only logged
     * and leaves the session stored without a state change.
     */
    private suspend fun sendSessionAsync(
        token: String,
        session: RoomAssortmentTrackingSession
    ): Deferred<ApiResult<ResponseBody>> = coroutineScope {
        async {
            val result = buildAndPostSession(token, session)
            when (result) {
                is ApiResult.Success -> {
                    assortmentTrackingDao.deleteSession(session.sessionId)
                }
                is ApiResult.Failure -> {
                    result.apiError.logErrorForName("AssortmentTrackingRepository", "Error in danalytics request")
                }
                else -> {}
            }
            result
        }
    }


    /**
     * Deletes all sessions from database
     */
    suspend fun clearAllSessions() {
        // Removes every stored session whatever its state, including sessions that were never
        // sent.
        assortmentTrackingDao.deleteAllSessions()
    }
}
