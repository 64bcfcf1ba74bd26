/*
 * Frames a header or data block into an outgoing packet, and compares manifest versions against
 * part numbers reported by the device. buildPacket keeps its latest result in the shared block
 * field, which each call replaces.
 */
package app.fota

object PacketBuilder {
    lateinit var block: ByteArray

    private fun needsUpdate(mjrVer: Int, mnrVer: Int, swPartNum: ByteArray): Boolean {
        // Digits 3-4 and 6-7 of the ASCII part number form the device's major and minor versions:
        // "05.12.03" gives 12 and 3, so manifest version 12.4 needs an update.
        val swMjrVer = (swPartNum[3] - '0'.code) * 10 + (swPartNum[4] - '0'.code)
        val swMnrVer = (swPartNum[6] - '0'.code) * 10 + (swPartNum[7] - '0'.code)
        return swMjrVer == 0xF2 || swMnrVer == 0xF2 || mjrVer > swMjrVer || (mjrVer == swMjrVer && mnrVer > swMnrVer)
    }

    fun buildPacket(data: ByteArray, blockID: Int, isHeader: Boolean): ByteArray {
        // Layout: bytes 0-1 hold the total length, bytes 3 and 8-9 are fixed markers, 10-11 the
        // payload length, 12 the block type, 13-14 the block ID, and data starts at 15; all other
        // bytes stay zero. A 256-byte header gives length 271 (0x01, 0x0F) and payload length 259.
        // Lengths above 65535 wrap, since only 16 bits are kept.
        block = ByteArray(15 + (data.size))
        val packetLength = block.size
        val packetLengthInBytes = HexUtils.intToBytes(packetLength)
        block[0] = 0x04
        block[1] = 0x04
        block[0] = packetLengthInBytes[0]
        block[1] = packetLengthInBytes[1]
        block[3] = 0x01

        block[8] = 0x0a
        block[9] = 0x04

        //Length of block type, block id and data
        val packetsize = HexUtils.intToBytes((data.size) + 3)
        block[10] = packetsize[0]
        block[11] = packetsize[1]


        //Block Type
        if (isHeader) {
            block[12] = 0xAA.toByte()
        } else {
            block[12] = 0x55.toByte()
        }

        //Block Id
        val blockIdInBytes = HexUtils.intToBytes(blockID)
        block[13] = blockIdInBytes[0]
        block[14] = blockIdInBytes[1]

        //Data
        for (i in data.indices) {
            block[i + 15] = data[i]
        }
        return block
    }

    fun updatePartitionStatus(
        partInfoMap: HashMap<Int, Partition>,
        swPNPacket: ByteArray
    ): HashMap<Int, Partition> {
        var i = 0
        // Partitions are paired with response slots in the map's iteration order. A 30-byte
        // response covers offsets 14 and 22 and then stops, leaving the flags of later partitions
        // unchanged.
        for (part in partInfoMap.values) {
            // 8-byte part numbers start at offset 14 of the response, one per partition
            val offset = 14 + 8 * i
            if (offset < 0 || swPNPacket.size - offset < 8) {
                break
            }
            val swPN = ByteArray(8)
            for (j in 0 until 8) {
                swPN[j] = swPNPacket[14 + 8 * i + j]
            }
            part.updateNeeded = needsUpdate(part.majorVer, part.minorVer, swPN)
            i++
        }
        return partInfoMap
    }
}
