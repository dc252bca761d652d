/*
 * Singleton errors raised when no customer or no business is selected, each with a fixed message.
 */
package com.pelratro.app.companion.domain.errors.customer

sealed class CustomerDataError(
  message: String
) : Throwable(message) {
  object NoSelectedCustomer
    : CustomerDataError("No selected customer")

  object NoSelectedBusiness
    : CustomerDataError("No selected business")
}
