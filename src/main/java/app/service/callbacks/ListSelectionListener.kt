package app.service.callbacks

import android.content.Intent

/**
 * Follows a request started for a screen: loading, failure, or an intent to open.
 */
interface ListSelectionListener {
    fun onLoadingStarted()
    fun onLoadingFinished()
    fun onError(message: String)
    fun onIntentRequested(intent: Intent, requestCode: Int)
}
