/*
 * A sealed Throwable hierarchy sorts failed API calls into no-connection, unknown and HTTP status
 * groups (400, 404, 409, 423, 5XX). Each subtype keeps the underlying exception and the raw error
 * body text for later inspection.
 */
package com.pelratro.app.companion.domain.errors

import com.google.gson.Gson

sealed class APIErrors(
  val rootException: Throwable,
  val errorBody: String?
) : Throwable() {

  /**
   * Returns null when errorBody is null. Otherwise it builds a new Gson adapter for T and parses
   * the text, and any parse failure is thrown to the caller; generic arguments of T are erased.
   */
  inline fun <reified T> errorBodyAs() =
    errorBody?.let { Gson().getAdapter(T::class.java).fromJson(it) }

  class NoInternet(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)

  class UnknownError(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)

  class Error400(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)

  class Error404(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)

  class Error409(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)

  class Error423(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)

  class Error5XX(
    rootException: Throwable,
    errorBody: String?
  ) : APIErrors(rootException, errorBody)
}
