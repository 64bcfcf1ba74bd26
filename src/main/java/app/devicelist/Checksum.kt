package app.devicelist

/** The two trailing bytes of a TFT frame: the unsigned sum of the bytes before them, big-endian. */
object Checksum {
    fun calculate(data: ByteArray): ByteArray {
        val sum = data.sumOf { it.toInt() and 0xFF }
        return byteArrayOf((sum shr 8).toByte(), sum.toByte())
    }

    fun calculateTrailing(data: ByteArray): ByteArray = calculate(data)
}
