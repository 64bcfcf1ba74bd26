package app.fota

interface ResponseHandler {
    /**
     * Called with a received response.
     */
    fun onPacket(isUnit1: Boolean, response:ByteArray, actualLength: Int, packetCode:Int)
}
