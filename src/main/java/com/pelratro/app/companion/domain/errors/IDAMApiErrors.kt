/*
 * Account and credential failures as a subtype of APIErrors, so generic API error handling also
 * catches them. Every subtype adds a string code to the base exception and body, and each class
 * stands for one account outcome. Only InvalidCredentials carries extra state, its attempt count.
 */
package com.pelratro.app.companion.domain.errors

sealed class IDAMApiErrors(
  val code: String,
  rootException: Throwable,
  errorBody: String?
) : APIErrors(rootException, errorBody) {

  /**
   * attempt is an attempt count kept next to the code, so callers can react to repeated credential
   * failures.
   */
  class InvalidCredentials(
    val attempt: Int,
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class InactiveState(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class LockedAccount(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class BlockedAccount(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class UnknownAccount(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class InvalidUserType(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class PasswordExpired(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class UserAccountIssue(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody)

  class General(
    code: String,
    rootException: Throwable,
    errorBody: String?
  ) : IDAMApiErrors(code, rootException, errorBody) {
    companion object {
      /**
       * A fixed code string exposed for building General errors when no specific code is given.
       */
      const val FALLBACK_CODE = "-1"
    }
  }
}
