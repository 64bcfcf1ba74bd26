/*
 * Signals a malformed manifest as an InvalidPropertiesFormatException that carries the given
 * message.
 */
package com.galletor.reprime.fotasdk

import java.util.InvalidPropertiesFormatException

class InvalidManifestException(message: String?) :
    InvalidPropertiesFormatException(message) {
}
