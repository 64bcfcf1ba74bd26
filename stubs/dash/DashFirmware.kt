// Stands in for the dash unit's firmware side: answers the app's version request (0A02) with the part
// numbers it runs, and the install frames 0A01 to 0A07 as app.fota.FotaLogic expects: it takes the reflash request,
// gives its block size, acknowledges each header and data block, and on the final 0A07 runs the part numbers
// listed there, so the next version request reports the new version.
package dash

class DashFirmware : DashPeer.Responder {
    /** The part numbers the dash runs, one a partition ("BB.MM.mm"); partition 1's gives the version. */
    private val installed = MutableList(10) { "%02d.01.00".format(it) }

    @Synchronized
    override fun answer(tlvs: List<String>): List<List<String>> {
        val tlv = tlvs.firstOrNull { it.startsWith("0A") } ?: return emptyList()
        val state = tlv.substring(2, 4).toInt(16)
        val data = tlv.substring(8)
        val reply = when (state) {
            1, 6 -> "AA00"
            2 -> "AA00" + installed.joinToString("") { ascii(it) } + "0000"
            3 -> "AA00" + "%04X".format(BLOCK_SIZE)
            4 -> "AA00" + data.substring(0, 6)
            5 -> "AA00" + data.substring(0, 2)
            7 -> {
                for (i in 0 until 10) installed[i] = text(data.substring(i * 16, i * 16 + 16))
                // 0xAA where FotaLogic checks each partition's result.
                val done = CharArray(92 * 2) { '0' }
                intArrayOf(0, 10, 19, 28, 37, 46, 55, 64, 73, 82, 91).forEach { "AA".toCharArray().copyInto(done, it * 2) }
                String(done)
            }
            else -> return emptyList()
        }
        return listOf(listOf("0B%02X%04X".format(state, reply.length / 2) + reply))
    }

    private fun ascii(text: String) = text.toByteArray().joinToString("") { "%02X".format(it) }

    private fun text(hex: String) = String(hexToBytes(hex))

    companion object {
        const val BLOCK_SIZE = 1024
    }
}
