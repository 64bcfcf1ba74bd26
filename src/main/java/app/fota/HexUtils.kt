/*
 * Stateless conversions between bytes, integers and upper-case hex text.
 */
package app.fota

import java.nio.ByteBuffer

object HexUtils {

    private val hexDigits = "0123456789ABCDEF".toCharArray()

    /**
     * Converts a byte array to a hexadecimal string.
     */
    fun fromBytesToHex(data: ByteArray?): String {
        // Null and empty input both give an empty string.
        if (data == null || data.isEmpty()) return ""
        val result = CharArray(data.size * 2)
        for (idx in data.indices) {
            // Masking with 0xFF undoes sign extension, so byte -1 becomes 255 and prints as "FF".
            val unsigned = data[idx].toInt() and 0xFF
            result[2 * idx]     = hexDigits[unsigned ushr 4]
            result[2 * idx + 1] = hexDigits[unsigned and 0x0F]
        }
        return String(result)
    }

    fun bytesToInt(temp: ByteArray) : Int {
        // ByteBuffer reads big-endian by default and uses only the first four bytes; fewer than
        // four throws BufferUnderflowException.
        val buffer = ByteBuffer.wrap(temp)
        return buffer.int
    }


    /**
     * Formats the low digits of an integer as a hex string of exactly [length] digits.
     */
        fun intToHex(value: Int, length: Int): String {
        val sb = StringBuilder(length)
        sb.setLength(length)
        var remaining = value
        // Fills from the right one nibble at a time, so higher digits are dropped: value 0x1A3
        // with length 2 gives "A3".
        for (pos in length - 1 downTo 0) {
            sb.setCharAt(pos, hexDigits[remaining and 0x0F])
            remaining = remaining shr 4
        }
        return sb.toString()
    }

    fun intToBytes(data: Int): ByteArray {
        // Keeps only the low 16 bits, high byte first: 300 becomes 0x01, 0x2C.
        val bytes = ByteArray(2)
        bytes[0] = (data shr 8).toByte()
        bytes[1] = (data shr 0).toByte()
        return bytes
    }
}
