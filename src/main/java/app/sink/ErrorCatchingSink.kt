package app.sink

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * After the first IOException the sink stays failed: later writes are drained and dropped, flush
 * returns at once, close still closes the delegate without reporting, and onException runs only once.
 */
class ErrorCatchingSink(delegate: Sink, private val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {
    private var failed = false
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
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
