/*
 * Returns a new Timeout instance as the GattCallbacks implementation on each call.
 */
package bluetooth

object BleCallbackFactory {

    fun createCallbacks(): GattCallbacks = Timeout()
}
