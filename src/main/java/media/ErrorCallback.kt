/*
 * Receives exceptions the encoder catches on its thread or in drawBitmap.
 */
package media

interface ErrorCallback {
    fun onError(e: Exception)
}
