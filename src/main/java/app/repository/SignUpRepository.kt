/*
 * Submits a person's sign-up credentials for a given country by wrapping them in
 * PersonSignUpRequestData and calling SignUpApi.signUpPerson on the injected dispatcher, which is
 * IO unless another one is passed in. The service's ApiResult is returned unchanged, with no
 * mapping or error handling added here.
 */
package app.repository

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpRequestData
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpResponseData
import com.pelratro.app.companion.domain.models.signup.PersonSignUpCredentials
import api.SignUpApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpRepository(
    private val signUpService: SignUpApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun registerCredential(
        country:String,
        personSignUpCredentials: PersonSignUpCredentials
    ): ApiResult<PersonSignUpResponseData> =
        withContext(dispatcher) {
            val personSignUpRequestData = PersonSignUpRequestData(
                credentials = personSignUpCredentials
            )
            // The country is forwarded as given, without validation or change of case.
            signUpService.signUpPerson(country,personSignUpRequestData)
        }
}
