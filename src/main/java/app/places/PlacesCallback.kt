/*
 * Receives the outcome: either a Response of results, or an ErrorCode and message.
 */
package app.places

interface PlacesCallback<T> {

    fun onSuccess(response: Response<T>)

    fun onFailure(errorCode: ErrorCode, message: String)
}
