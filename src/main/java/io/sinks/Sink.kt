/*
 * Flushable, closeable byte destination whose write takes a MetaDataEncoder source with a byte
 * count, and which exposes a Timeout.
 */
package io.sinks

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: MetaDataEncoder, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
