/*
 * Singleton errors for the tracking session lifecycle: a session is already active, no session is
 * active, or a session could not be finished.
 */
package com.pelratro.app.companion.domain.errors.assortment.tracking

sealed class AssortmentTrackingErrors(
  message: String
) : Throwable(message) {

  object ActiveSessionFound : AssortmentTrackingErrors(
    "Active session found"
  )

  object NoActiveSessionFound : AssortmentTrackingErrors(
    "Active session not found"
  )

  object FinishingFailed : AssortmentTrackingErrors(
    "Can not finish session"
  )
}
