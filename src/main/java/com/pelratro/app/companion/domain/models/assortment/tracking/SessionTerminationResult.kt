/*
 * Reports how a session ended, SentToDanalytics or PutOnHold, carrying the session id either way.
 */
package com.pelratro.app.companion.domain.models.assortment.tracking

sealed class SessionTerminationResult(val sessionId: String) {
    class SentToDanalytics(sessionId: String) : SessionTerminationResult(sessionId)
    class PutOnHold(sessionId: String) : SessionTerminationResult(sessionId)
}
