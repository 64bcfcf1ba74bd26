/*
 * Declares the callbacks a navigation view receives: network, request and service errors, status
 * changes, and text updates for speech, place, address, street and route names, turn instructions,
 * voice URL, distance and time.
 */
package navigation2

import base.BaseView

interface NavigationListener : BaseView {

    fun onNetworkError(errorCode: Int?, errorMsg: String?)

    fun onStatusChanged(code: Int, message: String)

    fun onLanguageChanged(language: String?)

    fun onSpeechText(text: String?)

    fun onPlaceName(name: String)

    fun onAddressUpdate(address: String?)

    fun onRequestError(errorCode: Int?, errorMsg: String)

    fun onRouteName(name: String?)

    fun onStreetName(name: String)

    fun onTurnInstruction(instruction: String?)

    fun onServiceError(errorCode: Int?, error: String?)

    fun onVoiceUrl(url: String?)

    fun onDistanceText(text: String?)

    /**
     * Unlike most text callbacks here, onTimeText, onStreetName and onPlaceName take non-null
     * strings, so callers must pass a value.
     */
    fun onTimeText(text: String)

}
