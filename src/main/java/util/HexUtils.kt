/*
 * Hex text of the bytes from app.fota.HexUtils, lowercased unless upperCase is set.
 */
package util

object HexUtils {
    fun toHexString(data: ByteArray, upperCase: Boolean): String {
        val hex = app.fota.HexUtils.fromBytesToHex(data)
        return if (upperCase) hex else hex.lowercase()
    }
}
