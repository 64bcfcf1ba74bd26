/*
 * Callback for receiving either a text message or an error text.
 */
package app.callbacks

interface MessageListener
{
    fun onMessage(message: String)
    fun onError(message: String)
}
