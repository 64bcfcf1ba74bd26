/*
 * Wraps a failed Retrofit response in an unchecked exception. The message comes either from the
 * response or from the caller, and the response is kept in a transient field.
 */
package com.bosch.softtec.components.nephele

import app.trip.mapping.errorMessage
import retrofit2.Response

@Suppress("unused")
internal class CloudException : RuntimeException {

  @Transient
  private val response: Response<*>?

  constructor(response: Response<*>, cause: Throwable? = null) : super(
      response.errorMessage(), cause
  ) {
    this.response = response
  }

  constructor(message: String?, response: Response<*>? = null, cause: Throwable? = null)
      : super(message, cause) {
    this.response = response
  }

  fun errorMessage(): String? {
    return this.message
  }
}
