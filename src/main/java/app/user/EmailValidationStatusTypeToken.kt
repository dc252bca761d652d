/*
 * Carries the generic EmailValidationStatusBody type so Gson can parse it in
 * EmailValidationManager.
 */
package app.user

import com.pelratro.app.companion.data.services.signup.models.EmailValidationStatusBody

class EmailValidationStatusTypeToken : com.google.gson.reflect.TypeToken<EmailValidationStatusBody>()
