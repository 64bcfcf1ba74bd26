package app.fota

/**
 * Receives information about a transferred block.
 */
fun interface BlockCallback {
    fun onBlockInfo(
        blockID: Int,
        isHeader: Boolean,
        totalBlocks: Int,
        fileName: String,
        blockSize: Int
    )
}
