/*
 * Holds one encoded output chunk and its timestamp for the frame queue.
 */
package media

class EncodedFrame {
    lateinit var data: ByteArray
    var timestamp: Long = 0
}
