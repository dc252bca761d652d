/*
 * Registers an email and password for the current country and reports the outcome as a Flow of
 * Result. On success it saves the customer locally and refreshes their data. API failures and
 * thrown exceptions both become Result.failure.
 */
package app.domain.managers

import app.repository.SignUpRepository
import app.user.CountryManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.domain.models.signup.PersonSignUpCredentials
import errors.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class SignUpManager(
  private val repository: SignUpRepository,
  private val countryManager: CountryManager,
  userManagerCompanion: UserManagerCompanion
) {

  private val userManager = userManagerCompanion

  fun registerCredential(email: String, password: String): Flow<Result<Unit>> = channelFlow {
    try {
      // The country code is lowercased, so "DE" becomes "de".
      val country = countryManager.getCountry().code.lowercase()
      val body = PersonSignUpCredentials(email, password)
      when (val result = repository.registerCredential(country, body)) {
        is ApiResult.Success -> {
          // Success is sent only after all three user manager calls return. An exception in any of
          // them jumps to the catch and sends a failure instead.
          userManager.saveNewCustomer(email, password)
          userManager.updateSelectedCustomerDetailsFetchData()
          userManager.refreshCustomer()
          send(Result.success(Unit))
        }

        is ApiResult.Failure -> send(Result.failure(result.apiError))
      }
    } catch (ex: Exception) {
      send(Result.failure(ErrorMapper.ApiErrorFactory.create(ex)))
    }
  }
}
