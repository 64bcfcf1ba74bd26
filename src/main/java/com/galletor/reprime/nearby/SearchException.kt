/*
 * Unchecked exception that pairs a places ErrorCode with an optional message.
 */
package com.galletor.reprime.nearby

import app.places.ErrorCode

class SearchException(val searchError: ErrorCode, message: String?) :
    RuntimeException(message) {
}
