package app.bluetooth.transport

import java.util.Locale

/**
 * HexEncoder is an abstract utility class that provides helper methods
 * to convert data to hexadecimal format.
 */
abstract class HexEncoder {

    /** The whole frame, ready to queue. */
    abstract fun getMessageBytes(): ByteArray


    // Writes the low-order digits of dec as exactly desiredLength uppercase hex characters.
    open fun toFixedHex(dec: Int, desiredLength: Int): String {
        var dec = dec
        val hexValue = StringBuilder(desiredLength)
        hexValue.setLength(desiredLength)
        // Fills from the rightmost digit and drops higher digits. toFixedHex(255, 4) gives "00FF"
        // and toFixedHex(0x12345, 4) gives "2345". shr keeps the sign, so -1 gives "FFFF".
        var hexDigitIndex = desiredLength - 1
        while (hexDigitIndex >= 0) {
            val digit = dec and 0xf
            hexValue.setCharAt(hexDigitIndex, HEX_DIGITS[digit])
            dec = dec shr 4
            hexDigitIndex--
        }
        return hexValue.toString()
    }

    /**
     * Each char code is appended without padding. "A" gives "41" but a tab gives "9", so digit
     * counts vary per character.
     */
    open fun stringToHex(arg: String): String {
        val builder = StringBuilder()
        for (c in arg.toCharArray()) {
            builder.append(Integer.toString(c.code, 16))
        }
        return builder.toString().uppercase(Locale.ROOT)
    }

    companion object {
        private val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )
    }
}
