/*
 * Plain Exception subclass that holds only a message, with no extra fields or logic.
 */
package com.pelratro.app.companion.data.storages

class UserCredentialsNullException(message: String): Exception(message)
