package app.devicelist

import java.nio.ByteBuffer

/**
 * Utility object that converts raw navigation/status values into the 20-byte
 * BLE message format expected by the TFT display, and provides a helper
 * for rendering such messages as hex strings for logging.
 *
 * The message layout is:
 *  - Byte 0: message type header
 *  - Byte 1: battery + signal
 *  - Bytes 2–5: first TBT icon id + distance + distance unit
 *  - Byte 6: first TBT progress + night-mode flag
 *  - Bytes 7–10: second TBT icon id + distance + distance unit / progress
 *  - Bytes 11–12:
 *      - If `totalDistUnits == 0`: ETA hours/minutes + ETA format
 *      - Otherwise: total distance
 *  - Byte 13: total distance unit
 *  - Bytes 14–17: unused
 *  - Bytes 18–19: trailing checksum over bytes 0–17
 */
object TftMessageEncoder {

    fun toHex(byteArray: ByteArray): String {
        // Each byte becomes two uppercase hex digits after a leading newline; bytes 0x10 and 0xAB
        // give "\n10AB".
        val output = StringBuilder(byteArray.size * 2)

        output.append("\n")
        for (byte in byteArray) {
            output.append(String.format("%02X", byte))
        }

        return output.toString()
    }

    /**
     * Every call returns a new array, so a message still waiting in the write queue keeps its
     * bytes.
     */
    fun buildMessage(
        bat: Int,
        signal: Int,
        tbt1Id: Int,
        tbt1Dist: Int,
        tbt1Progress: Int,
        tbt1Units: Int,
        tbt2Id: Int,
        tbt2Dist: Int,
        tbt2Units: Int,
        tbt2Progress: Int,
        totalDist: Int,
        totalDistUnits: Int,
        etaFormat: Int,
        etaHour: Int,
        etaMin: Int,
        isNight: Int,
    ): ByteArray {
        val messageBuffer = ByteArray(20)

        // Byte 0: header
        messageBuffer[0] = 0x10

        // Byte 1: battery + signal
        messageBuffer[1] =
            (((bat and 0x0F) shl 4) or (signal and 0x0F)).toByte()

        // First TBT (bytes 2–5)
        messageBuffer[2] = (tbt1Id and 0xFF).toByte()
        // Only the low 16 bits are sent, big-endian. For 1234 (0x04D2), byte 3 is 0x04 and byte 4
        // is 0xD2; values above 65535 wrap.
        messageBuffer[3] = ByteBuffer.allocate(4).putInt(tbt1Dist).array()[2]
        messageBuffer[4] = ByteBuffer.allocate(4).putInt(tbt1Dist).array()[3]
        messageBuffer[5] = (tbt1Units and 0xFF).toByte()

        // First TBT progress + night mode (byte 6)
        messageBuffer[6] =
            (((tbt1Progress and 0x0F) shl 4) or (isNight and 0x0F)).toByte()

        // Second TBT (bytes 7–10)
        messageBuffer[7] = (tbt2Id and 0xFF).toByte()
        messageBuffer[8] = ByteBuffer.allocate(4).putInt(tbt2Dist).array()[2]
        messageBuffer[9] = ByteBuffer.allocate(4).putInt(tbt2Dist).array()[3]
        // Units go in the high nibble and progress in the low nibble, each masked to 0..15. A
        // tbt2Id of -1 is sent as 0xFF.
        messageBuffer[10] =
            (((tbt2Units and 0x0F) shl 4) or (tbt2Progress and 0x0F)).toByte()


        // Bytes 14–17 are never written, so they stay zero.
        messageBuffer[13] = (totalDistUnits and 0xFF).toByte()

        if (totalDistUnits == 0) {
            // nav-info + ETA
            messageBuffer[11] =
                (((etaFormat and 0x03) shl 6) or (etaHour and 0x3F)).toByte()
            messageBuffer[12] = (etaMin and 0xFF).toByte()
        } else {
            // nav-info only (total distance)
            messageBuffer[11] = ByteBuffer.allocate(4).putInt(totalDist).array()[2]
            messageBuffer[12] = ByteBuffer.allocate(4).putInt(totalDist).array()[3]
        }

        // Prepare payload for checksum (first 18 bytes)
        val payload = ByteArray(18)
        for (i in 0 until 18) {
            payload[i] = messageBuffer[i]
        }

        toHex(payload)

        // Append trailing checksum (bytes 18–19)
        val checkSum = Checksum.calculateTrailing(payload)
        messageBuffer[18] = checkSum[0]
        messageBuffer[19] = checkSum[1]

        return messageBuffer
    }
}
