package app.sink

import io.sinks.f_2
import io.sinks.k_2
import io.sinks.z_2
import java.io.IOException

/**
 * After the first IOException the sink stays failed: later writes are drained and dropped, flush
 * returns at once, close still closes the delegate without reporting, and onException runs only once.
 */
class ErrorCatchingSink(delegate: z_2, private val onException: (IOException) -> Unit) :
    k_2(delegate) {
    private var failed = false
    override fun p0(source: f_2, byteCount: Long) {
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            super.p0(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return

        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        if (failed) {
            try {
                super.close()
            } catch (e: IOException) {
            }
            return
        }

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
