package app.domain.managers

import app.storage.LoginSuggestionStorage
import java.util.Date
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Logic for managing the login suggestion
 */

class LoginSuggestionManager(
  loginSuggestionPreference: LoginSuggestionStorage
) {

  private val preference = loginSuggestionPreference

  /**
   * True once at least a day lies between today and the stored hide time
   */
  fun isSuggestionDue(): Boolean {
    // The sign is dropped, so a hide time in the future also counts; a one-day gap already meets
    // SESSIONS_BETWEEN_SUGGESTIONS.
    return abs(Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), DateTime(preference.getHideTime()).withTimeAtStartOfDay()).days) >= SESSIONS_BETWEEN_SUGGESTIONS
  }

  fun clear() {
    preference.clearLoginSuggestion()
  }

  fun isSuggestionShown(): Boolean {
    // Reads the flag that markSuggestionShown sets.
    return preference.isLoginSuggestionHidden()
  }

  fun markSuggestionShown() {
    preference.setLoginSuggestionHidden(true)
  }

  fun saveSuggestionTime() {
    preference.setHideTime(Date().time)
  }

  companion object {
    private const val SESSIONS_BETWEEN_SUGGESTIONS = 1
  }
}
