package app.fota

import java.io.IOException

/**
 * Sink that a block is written to.
 */
interface DataSink {
    @Throws(IOException::class)
    fun writeBytes(data: ByteArray)
}
