package app.fota

/**
 * Listener for the steps of a block transfer.
 */
interface TransferListener {
    /**
     * Sends a partition through [sink], reporting to [callback].
     */
    fun sendPartition(sink: DataSink, callback: BlockCallback)

    fun onDataBlock(dataBlock: ByteArray)

    fun onHeaderBlock(data: ByteArray)

    fun onFinished(listen: Boolean)
}
