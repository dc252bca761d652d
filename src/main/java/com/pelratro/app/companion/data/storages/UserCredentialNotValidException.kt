/*
 * Plain Exception subclass that carries only a message and adds no fields or behaviour.
 */
package com.pelratro.app.companion.data.storages

class UserCredentialNotValidException(message: String): Exception(message)
