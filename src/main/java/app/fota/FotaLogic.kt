/*
 * Runs a firmware-over-the-air update against a remote unit as a state machine driven by its
 * replies. Each outgoing command sets fotaState, and responseCallback acts only on a reply whose
 * byte 9 equals that state. requestSwVersion with fotaStart true must come first, because
 * checkSwVersion stores its reply and startFota compares the parsed manifest against it to pick
 * the partitions needing an update. Each such partition is sent as a header and then a body, block
 * by block, each block acknowledged, before a final status query. Every send arms a timer that
 * resends the last packet until a reply arrives or the retry budget runs out.
 */
package app.fota

import android.util.Log
import com.galletor.reprime.fotasdk.InvalidManifestException
import java.io.FileNotFoundException
import java.util.Timer
import java.util.TimerTask

/**
 * The three listeners are stored in init, where the transfer listener also receives
 * responseCallback so that replies from the link reach the state machine.
 */
class FotaLogic(fotaListener: BlockCallback, softwareVersionListener: ResponseHandler, metadataInvoker: TransferListener) {
    private var fotaListener: BlockCallback? = null
    private var softwareVersionListener: ResponseHandler? = null
    private var metadataInvoker: TransferListener? = null

    /**
     * Raw version reply kept by checkSwVersion; readManifestInBackground needs it non-null to mark
     * which partitions need updating.
     */
    private var manifestData: ByteArray? = null
    /**
     * Whole image of the current partition: a 256-byte leading section followed by the data that
     * is split into blocks.
     */
    lateinit var totalBytesInBin: ByteArray
    /**
     * Index of the next data block to send; zeroed once a partition's last block is acknowledged.
     */
    var currentBlock = 0
    var totalBlocks = 0
    /**
     * Bytes per block as announced by the unit in the state 3 reply; readBinFile divides by it, so
     * it must be nonzero before any partition is read.
     */
    var blockSize = 0
    /**
     * Size of the final block, which may be shorter than blockSize; it equals blockSize when the
     * data divides evenly.
     */
    private var lastBlockSize = 0
    lateinit var manifestPartitions: HashMap<Int, Partition>
    lateinit var currentPartition: Partition
    /**
     * Last packet passed to sendBytes, kept so a retry can resend it unchanged.
     */
    lateinit var lastSentFotaData: ByteArray
    /**
     * Ack flag of the last packet; it selects onHeaderBlock or onDataBlock and is reused on
     * resend.
     */
    private var ackPending = false
    /**
     * Progress shares: the acked fraction of the current partition and the fraction of finished
     * partitions, both out of the whole update.
     */
    private var blockPercentage = 0.0
    private var filePercentage = 0.0
    /**
     * True while the current partition's header has yet to be sent; startTransfer and state 6
     * branch on it.
     */
    private var headerFlag = false
    /**
     * Set by requestSwVersion; while true, version replies go to softwareVersionListener and
     * publishProgress stays silent.
     */
    private var versionCheckEnabled = false
    private var retryCount = 0
    private var retryTimer: Timer? = null
    /**
     * Byte compared against many positions of the version reply in checkSwVersion.
     */
    private val checkByte = 0x46

    private val logTag = "FOTALogic"
    private var manifestReader = ManifestParser()
    private var firmwareReader = FirmwareFileReader()
    /**
     * Partitions whose updateNeeded is set, in manifest iteration order; the transfer follows this
     * order.
     */
    private var updatablePartitions = ArrayList<Partition>()
    /**
     * State the next reply must report in byte 9; it starts at 2, so the first accepted reply is
     * the version response.
     */
    private var fotaState: Byte = 2
    private var manifestPath: String = ""
    /**
     * Together with retryTime, this allows five resends spaced 5000 ms apart before failure is
     * reported.
     */
    private val maxRetries = 5
    private var retryTime: Long = 5000L
    /**
     * Set by startFota and used only for the elapsed-time log in state 7.
     */
    private var startTimeMillis: Long = 0L

    /**
     * Hands out updatable partitions in list order, advancing partitionIndex and setting
     * currentPartition; it returns null once all have been handed out, leaving currentPartition
     * unchanged.
     */
    private fun nextPartition(): Partition? {
        return if (partitionIndex < updatablePartitions.size) {
            currentPartition = updatablePartitions[partitionIndex++]
            currentPartition
        } else {
            null
        }
    }

    /**
     * Count of partitions already handed out, so during a partition's transfer it is that
     * partition's 1-based position; the progress math relies on this.
     */
    private var partitionIndex = 0

    /**
     * Loads a partition image and derives the block counts; read failures are reported with event
     * code 1 or 2 and return false so startTransfer stops.
     */
    private fun readBinFile(bin: String): Boolean {
        val start = System.currentTimeMillis()
        Log.d(logTag, "readBinfile: $start")

        try {
            totalBytesInBin = firmwareReader.readFileBytes(manifestPath, bin)!!
        } catch (e: InvalidManifestException) {
            fotaListener?.onBlockInfo(
                overallPercent.toInt(),
                false,
                1,
                e.message!!,
                0
            )
            return false
        } catch (e: FileNotFoundException) {
            fotaListener?.onBlockInfo(
                overallPercent.toInt(),
                false,
                2,
                e.message!!,
                0
            )
            return false
        }
        Log.d(logTag, "readBinfile: time taken for : " + bin + " " + System.currentTimeMillis())

        if (totalBytesInBin == null) {
            publishProgress( "error reading file", 1)
            Log.d(logTag, "readBinfile FOTA : error reading file$bin")
        } else {
            // the first 256 bytes of the binary are the signature
            val signature = ByteArray(256)
            for (i in 0 until 256) {
                signature[i] = totalBytesInBin[i]
            }
            // Blocks cover only the data after the 256 leading bytes. A 1256-byte file with
            // blockSize 256 gives 1000 / 256 = 3 full blocks and remainder 232, so totalBlocks
            // becomes 4 with lastBlockSize 232; a 1280-byte file gives 4 blocks of 256.
            totalBlocks = (totalBytesInBin.size - 256) / blockSize
            lastBlockSize = (totalBytesInBin.size - 256) % blockSize
            if (lastBlockSize > 0) {
                totalBlocks++
            }
            if (lastBlockSize == 0) {
                lastBlockSize = blockSize
            }
            Log.d(logTag, "onClickStartFotas: " + totalBytesInBin.size + "    " + totalBlocks + "  " + lastBlockSize)
        }
        return true
    }

    /**
     * Parses the manifest on a worker thread but joins it, so startFota returns only after the
     * reflash request is sent or an error is reported. Failures map to event code 2 for a missing
     * file and 1 otherwise.
     */
    private fun readManifestInBackground(availableManifestPath: String, fOtaZipPath: String) {
        val manifestThread = Thread(Runnable {
            try {
                manifestPartitions = manifestReader.parseManifest(availableManifestPath, fOtaZipPath)
                Log.d(logTag, "readManifest: " + manifestPartitions.size)


                updatablePartitions = ArrayList<Partition>()
                // Marks each partition's updateNeeded by comparing it against the stored version
                // reply; without a stored reply the !! throws and the generic catch reports code
                // 1.
                manifestPartitions = PacketBuilder.updatePartitionStatus(manifestPartitions, manifestData!!)
                for (map in manifestPartitions.entries) {
                    if (map.value.updateNeeded) {
                        updatablePartitions.add(map.value)
                    }
                }
                Log.d(logTag, "updatablePartitions FOTA: " + updatablePartitions.size)
                if (updatablePartitions.size > 0) {
                    val reflashcount = updatablePartitions.size
                    // The reply to the reflash request is expected as state 1.
                    fotaState = 1
                    // For a count of 10 the count is written as the single hex digit A so the
                    // command keeps its length; other counts are inserted as their decimal digits.
                    if (reflashcount == 10) {
                        sendHex(
                            "001D000200000000020100054B314720000A010008AA550A0000000000", false
                        )
                    } else {
                        sendHex(
                            "001D000200000000020100054B314720000A010008AA550" + reflashcount + "0000000000", false
                        )
                    }
                    publishProgress(
                        "Reflash request sent!",
                        0
                    )

                } else {
                    // Nothing to update: event code 4 is reported and all counters are cleared.
                    publishProgress("IC already has latest firmware!", 4)
                    resetState()
                }
            } catch (e: FileNotFoundException) {
                publishProgress( e.message ?: e.toString(), 2)
                Log.d(logTag, "readManifest: " + e.message + " ")
            } catch (e: InvalidManifestException) {
                publishProgress( e.message ?: e.toString(), 1)
                Log.d(logTag, "readManifest: " + e.message + " ")
            } catch (e: Exception) {
                publishProgress( e.message ?: e.toString(), 1)
                Log.d(logTag, "readManifest: " + e.message + " ")
            }
        })
        manifestThread.start()
        manifestThread.join()
    }

    /**
     * Version replies are evaluated only when a version check was requested; otherwise the reply
     * is dropped here.
     */
    private fun handleSwVersionResponse(b: ByteArray, isFotaStart: Boolean) {
        Log.d(logTag, "readSWVersionResponse: $isFotaStart")

        if (isFotaStart) {
            checkSwVersion(b)
        }
    }

    /**
     * Tells the transfer listener the session is over, then clears the parsers, counters, flags
     * and partition lists; fotaState and manifestData keep their values. metadataInvoker is
     * dropped too, so sendBytes hands nothing on afterwards.
     */
    private fun resetState() {
        metadataInvoker?.onFinished(false)
        manifestReader = ManifestParser()
        firmwareReader = FirmwareFileReader()
        currentBlock = 0
        totalBlocks = 0
        blockSize = 0
        lastBlockSize = 0
        manifestPartitions.clear()
        updatablePartitions.clear()
        metadataInvoker = null
        ackPending = false
        blockPercentage = 0.0
        filePercentage = 0.0
        headerFlag = false
        versionCheckEnabled = false
        manifestPath = ""
        retryCount = 0
        retryTimer = null
        partitionIndex = 0
        startTimeMillis = 0
        expectedAckId = 0
        overallPercent = 0.0
    }

    /**
     * Block id the next state 4 ack must carry; it is set just before each block is sent.
     */
    private var expectedAckId = 0

    /**
     * Sends one block and moves to state 4 to await its ack; only the block at index totalBlocks -
     * 1 uses lastBlockSize, and every other block is blockSize long.
     */
    private fun sendBlock(blockID: Int, isHeader: Boolean) {
        Log.d(logTag, "sendBlock: blockID = $blockID isHeader = $isHeader")
        fotaState = 4
        if (blockID == totalBlocks - 1) {
            val block = firmwareReader.extractBlock(totalBytesInBin, blockSize, blockID, isHeader, lastBlockSize)
            val packet = PacketBuilder.buildPacket(block, blockID, isHeader)!!
            sendBytes(packet, true)

        } else {
            val block = firmwareReader.extractBlock(totalBytesInBin, blockSize, blockID, isHeader, blockSize)
            val packet = PacketBuilder.buildPacket(block, blockID, isHeader)!!
            sendBytes(packet, true)
        }
        Log.d(logTag, "sendBlock FOTA: $blockSize")
    }

    /**
     * Odd-length strings are dropped without sending, which also keeps hexToBytes from failing its
     * even-length check.
     */
    private fun sendHex(cmd: String, ack: Boolean) {
        val trimmed = cmd.trim()
        if (trimmed.length % 2 == 0) {
            sendBytes(hexToBytes(trimmed), ack)
        }
    }

    /**
     * Every outgoing packet goes through here. The packet and ack flag are stored for resend, and
     * a retry is armed before the packet is handed to the transfer listener: the header path when
     * ack is true, the data path otherwise.
     */
    private fun sendBytes(cmd: ByteArray, ack: Boolean) {
        lastSentFotaData = cmd
        ackPending = ack
        scheduleRetry(retryTime)
        if (ackPending) {
            if (metadataInvoker != null) {
                metadataInvoker!!.onHeaderBlock(lastSentFotaData)
            }
        } else {
            if (metadataInvoker != null) {
                metadataInvoker!!.onDataBlock(lastSentFotaData)
            }
        }
    }

    /**
     * Stores the reply for the later partition comparison and reads two-digit major and minor
     * versions from ASCII digits at indices 25-26 and 28-29. For example, bytes '0','3' and
     * '1','2' give 3 and 12.
     */
    private fun checkSwVersion(b: ByteArray) {
        manifestData = b
        val majorCurrentVersion = (10 *  (manifestData!![25].toInt() - 48) + (manifestData!![26].toInt() - 48))
        val minorCurrentVersion = (10 * (manifestData!![28].toInt() - 48) + (manifestData!![29].toInt() - 48))

        // The listener gets false when none of the listed indices holds checkByte and true when at
        // least one does; versionCheckEnabled is always true here, as the only caller checks it
        // first.
        if (versionCheckEnabled) {
            run {
                Log.d(logTag, "Firmware APP version : $majorCurrentVersion . $minorCurrentVersion")
                if (manifestData!![17] != checkByte.toByte() && manifestData!![18] != checkByte.toByte() &&
                    manifestData!![20] != checkByte.toByte() && manifestData!![21] != checkByte.toByte() &&
                    manifestData!![25] != checkByte.toByte() && manifestData!![26] != checkByte.toByte() &&
                    manifestData!![28] != checkByte.toByte() && manifestData!![29] != checkByte.toByte() &&
                    manifestData!![33] != checkByte.toByte() && manifestData!![34] != checkByte.toByte() &&
                    manifestData!![36] != checkByte.toByte() && manifestData!![37] != checkByte.toByte() &&
                    manifestData!![41] != checkByte.toByte() && manifestData!![42] != checkByte.toByte() &&
                    manifestData!![44] != checkByte.toByte() && manifestData!![45] != checkByte.toByte() &&
                    manifestData!![49] != checkByte.toByte() && manifestData!![50] != checkByte.toByte() &&
                    manifestData!![52] != checkByte.toByte() && manifestData!![53] != checkByte.toByte() &&
                    manifestData!![57] != checkByte.toByte() &&
                    manifestData!![58] != checkByte.toByte() &&
                    manifestData!![60] != checkByte.toByte() &&
                    manifestData!![61] != checkByte.toByte() &&
                    manifestData!![65] != checkByte.toByte() &&
                    manifestData!![66] != checkByte.toByte() &&
                    manifestData!![68] != checkByte.toByte() &&
                    manifestData!![69] != checkByte.toByte() &&
                    manifestData!![73] != checkByte.toByte() &&
                    manifestData!![74] != checkByte.toByte() &&
                    manifestData!![76] != checkByte.toByte() &&
                    manifestData!![78] != checkByte.toByte() &&
                    manifestData!![82] != checkByte.toByte() &&
                    manifestData!![83] != checkByte.toByte() &&
                    manifestData!![85] != checkByte.toByte() &&
                    manifestData!![86] != checkByte.toByte() &&
                    manifestData!![90] != checkByte.toByte() &&
                    manifestData!![91] != checkByte.toByte() &&
                    manifestData!![93] != checkByte.toByte() &&
                    manifestData!![94] != checkByte.toByte()
                ) {
                    softwareVersionListener?.onPacket(false, manifestData!!, majorCurrentVersion, minorCurrentVersion)
                }else{
                    softwareVersionListener?.onPacket(true, manifestData!!, majorCurrentVersion, minorCurrentVersion)
                }
            }
        }
    }

    /**
     * Loads the partition image, enters state 6 and announces the transfer. With headerFlag set it
     * announces the header and its headerSize; otherwise it announces the body and its length
     * (total size minus headerSize), each as 8 hex digits. If readBinFile has already reported a
     * read error, nothing is sent.
     */
    private fun startTransfer(partition: Partition) {
        Log.d(logTag, "start FOTA Transfer: " + partition.fileName)
        if (!readBinFile(partition.fileName)) return
        fotaState = 6
        if (headerFlag) {
            sendHex(
                "00190001000000000A06000DAA" + HexUtils.fromBytesToHex(partition.partNumberArray) +
                        HexUtils.intToHex(partition.headerSize, 8),
                true
            )

        } else {
            sendHex(
                "00190001000000000A06000D55" + HexUtils.fromBytesToHex(partition.partNumberArray) +
                        HexUtils.intToHex(totalBytesInBin.size - partition.headerSize, 8), true
            )
        }
    }

    /**
     * Replaces any armed timer with a new one; once retryCount has reached maxRetries no task is
     * scheduled, so nothing is resent until a reply resets the count.
     */
    private fun scheduleRetry(time: Long) {
        retryTimer?.cancel()
        val timer = Timer()
        retryTimer = timer
        if (retryCount < maxRetries) {
            class RetryTask : TimerTask() {
                override fun run() {
                    // Locks the same monitor as the @Synchronized writeBytes, so a resend never
                    // interleaves with reply handling; the identity check ignores a timer that was
                    // replaced or cancelled after this task was queued.
                    synchronized(responseCallback) {
                        if (retryTimer !== timer) return
                        Log.d(logTag, "run: xFOTAr retry completed " + retryCount)
                        if (retryCount < maxRetries) {
                            // sendBytes arms the next timer before the count rises, so retries
                            // chain: five resends go out, and the expiry after the fifth reports
                            // event code 99 and zeroes the count.
                            sendBytes(lastSentFotaData, ackPending)
                            retryCount++
                        } else if (retryCount >= maxRetries) {
                            publishProgress("Failed to transfer the binary to the Cluster", 99)
                            resetRetries()
                        }
                    }
                }
            }

            timer.schedule(RetryTask(), time)
        } else {
            timer.cancel()
        }
    }

    private fun resetRetries() {
        retryCount = 0

    }
    /**
     * Entry point for every reply from the link. A reply needs at least 14 bytes, byte 8 equal to
     * 0x0B and byte 9 equal to fotaState. Byte 12 then holds 0xAA for success or 0x55 for a
     * negative reply whose code is in byte 13.
     */
    private val responseCallback: DataSink = object : DataSink {
        @Synchronized
        override fun writeBytes(bytes: ByteArray) {
            Log.d(logTag, "RxFOTA  :: " + HexUtils.fromBytesToHex(bytes))


            if (bytes.size < 14) {
                Log.d(logTag, "onRx: FOTA incorrect response received")
                return
            }

            val command = (bytes[8].toInt() and 0xFF)
            if (command != 0x0B) {
                Log.d(logTag,"onRx: FOTA non-FOTA command received!")
                return
            }

            // The pending retry is stopped for any FOTA reply; each branch below re-arms it where
            // the last packet should be resent, including a reply for the wrong state.
            cancelRetryTimer()

            if (bytes[8].toInt() == 0x0B && bytes[9] == fotaState) {
                when (bytes[9].toInt()) {

                    2 -> {
                        if (bytes[12] == 0xAA.toByte()) {
                            // A version-check reply must reach index 94, the highest index
                            // checkSwVersion reads.
                            if (versionCheckEnabled && bytes.size < 95) {
                                scheduleRetry(retryTime)
                                Log.d(logTag, "onRx: FOTA incorrect response received")
                                return
                            }
                            resetRetries()
                            handleSwVersionResponse(bytes, versionCheckEnabled)
                            // Returns so the version check ends here; with no check requested, a
                            // success reply in this state does nothing further.
                            if (versionCheckEnabled) {
                                versionCheckEnabled = false
                                return
                            }
                        } else if (bytes[12] == 0x55.toByte()) {
                            scheduleRetry(retryTime)
                            // Code 0x78, logged as pending elsewhere, zeroes the count so that
                            // waiting on the unit does not use up the retry budget while the
                            // resend stays armed; the other states treat it the same way.
                            if (bytes[13].toInt() == 0x78) {
                                resetRetries()
                                Log.d(logTag, "onRx FOTA: Failure code " + bytes[13].toInt())
                            }
                            Log.d(logTag, "onRx FOTA: Failure code " + bytes[13].toInt())
                        }
                    }

                    // Reflash request accepted: move to state 3 and send the next command.
                    1 -> if (bytes[12] == 0xAA.toByte()) {
                        resetRetries()
                        fotaState = 3
                        sendHex(
                            "00140001000000000A030008AA55000000000000", true
                        )
                    } else if (bytes[12] == 0x55.toByte()) {
                        scheduleRetry(retryTime)
                        if (bytes[13].toInt() == 0x78) {
                            resetRetries()
                            Log.d(logTag, "onRx FOTA: Pending response IC 0B01 2")
                        } else {
                            Log.d(logTag, "onRx FOTA: Error code response IC 0B01 3")
                        }
                    } else {
                        Log.d(logTag, "onRx FOTA: Unknown response from IC 0B01 1")
                        scheduleRetry(retryTime)
                    }

                    3 -> if (bytes[12] == 0xAA.toByte()) {
                        if (bytes.size < 16) {
                            scheduleRetry(retryTime)
                            Log.d(logTag, "onRx: FOTA incorrect response received")
                            return
                        }
                        resetRetries()
                        // Block size is big-endian in bytes 14-15, so 0x02 0x00 gives 512.
                        blockSize = ((bytes[14].toInt() and 0xFF) shl 8) or (bytes[15].toInt() and 0xFF)
                        Log.d(logTag, "onRx:FOTA supportedBlockSize $blockSize")
                        // The first partition starts with its header.
                        headerFlag = true
                        val partition = nextPartition()
                        if (partition == null) {
                            publishProgress("IC already has latest firmware!", 4)
                            Log.d(logTag, "onRx: FOTAUpdate not available!")

                        } else {
                            startTransfer(partition)
                            publishProgress("", 5, (updatablePartitions.size - partitionIndex + 1) * 2)
                        }
                    } else if (bytes[12] == 0x55.toByte()) {
                        scheduleRetry(retryTime)
                        if (bytes[13].toInt() == 0x78) {
                            resetRetries()
                        }
                    }

                    // Byte 14 of a success reply picks the next step. 0xAA starts the body
                    // transfer of currentPartition, since headerFlag is already false after the
                    // header block. 0x55 moves on to the next partition or, after the last one, to
                    // the final status query in state 7.
                    5 -> if (bytes[12] == 0xAA.toByte()) {
                        if (bytes.size < 15) {
                            scheduleRetry(retryTime)
                            Log.d(logTag, "onRx: FOTA incorrect response received")
                            return
                        }
                        resetRetries()
                        if (bytes[14] == 0xAA.toByte()) {
                            startTransfer(currentPartition)
                            headerFlag = false
                        } else if (bytes[14] == 0x55.toByte()) {
                            if (partitionIndex >= updatablePartitions.size) {
                                // All partitions sent: query the status of the manifest entries
                                // keyed 0 to 9 by sending their part numbers in key order.
                                fotaState = 7
                                sendHex(
                                    "005C0001000000000A070050"
                                            + HexUtils.fromBytesToHex(manifestPartitions[0]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[1]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[2]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[3]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[4]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[5]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[6]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[7]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[8]?.partNumberArray)
                                            + HexUtils.fromBytesToHex(manifestPartitions[9]?.partNumberArray)
                                    , true
                                )
                            } else {
                                val partition = nextPartition()
                                if (partition == null) {
                                    Log.d(logTag, "onRx: FOTASequence completed!")
                                } else {
                                    headerFlag = true
                                    startTransfer(partition)
                                    publishProgress("", 5, (updatablePartitions.size - partitionIndex + 1) * 2)

                                }
                            }
                        }
                    } else if (bytes[12] == 0x55.toByte()) {
                        scheduleRetry(retryTime)
                        if (bytes[13].toInt() == 0x78) {
                            resetRetries()
                            Log.d(logTag, "onRx FOTA: Pending response IC 0B05 2")
                        } else {
                            Log.d(logTag, "onRx FOTA: Error code response IC 0B05 3")
                        }
                    } else {
                        scheduleRetry(retryTime)
                        Log.d(logTag, "onRx FOTA: Unknown response from IC 0B05 1")
                    }

                    // Transfer announced: the header goes out as one block at currentBlock without
                    // advancing it, while body blocks advance currentBlock; expectedAckId records
                    // the id each ack must carry.
                    6 -> if (bytes[12] == 0xAA.toByte()) {
                        resetRetries()
                        if (headerFlag) {
                            expectedAckId = currentBlock
                            sendBlock(currentBlock, true)
                            headerFlag = false
                        } else {
                            expectedAckId = currentBlock
                            sendBlock(currentBlock++, false)
                        }
                    } else if (bytes[12] == 0x55.toByte()) {
                        scheduleRetry(retryTime)
                        if (bytes[13].toInt() == 0x78) {
                            resetRetries()
                            Log.d(logTag, "onRx FOTA: Pending response IC 0B06 2")
                        } else {
                            Log.d(logTag, "onRx FOTA: Error code response IC 0B06 3")
                        }
                    } else {
                        scheduleRetry(retryTime)
                        Log.d(logTag, "onRx FOTA: Unknown response from IC 0B06 1")
                    }

                    7 -> {
                        // After resetState has cleared the manifest, a late status reply is
                        // ignored.
                        if (manifestPartitions.size == 0) {
                            return;
                        }

                        Log.d(logTag, " FOTA timetaken " + (System.currentTimeMillis() - startTimeMillis) / 1000 + " seconds")
                        if (bytes[12] == 0x55.toByte()) {

                            scheduleRetry(retryTime)
                            if (bytes[13].toInt() == 0x78) {
                                resetRetries()
                            }
                        } else {
                            // The status reply must reach index 103. Byte 12, byte 22 and every
                            // ninth byte from 22 through 103 must all be 0xAA for the update to
                            // count as complete; otherwise the query is resent.
                            if (bytes.size < 104) {
                                scheduleRetry(retryTime)
                                Log.d(logTag, "onRx: FOTA incorrect response received")
                                return
                            }

                            if (bytes[12] == 0xAA.toByte() && bytes[22] == 0xAA.toByte() && bytes[31] == 0xAA.toByte() && bytes[40] == 0xAA.toByte() &&
                                bytes[49] == 0xAA.toByte() && bytes[58] == 0xAA.toByte() && bytes[67] == 0xAA.toByte() && bytes[76] == 0xAA.toByte() && bytes[85] == 0xAA.toByte() && bytes[94] == 0xAA.toByte() && bytes[103] == 0xAA.toByte()
                            ) {
                                resetRetries()
                                overallPercent = 100.0
                                // Event code -1 marks completion, and the message gives updated
                                // versus total partitions, such as 3/10.
                                publishProgress(	"FOTA completed! " + updatablePartitions.size + "/" + manifestPartitions.size, -1)
                                Log.d(logTag, "onRx: FOTAFOTA completed!" + updatablePartitions.size + "/" + manifestPartitions.size)
                                resetState()
                            } else {
                                scheduleRetry(retryTime)
                                Log.d(logTag, "onRx FOTA: Partition status not successful IC 0B07")
                            }
                        }
                    }

                    // Block ack: a success reply needs 17 bytes so that bytes 15-16 exist.
                    4 -> {
                        if (bytes[12] == 0xAA.toByte()) {
                            if (bytes.size < 17) {
                                scheduleRetry(retryTime)
                                Log.d(logTag, "onRx: FOTA incorrect response received")
                                return
                            }
                            resetRetries()
                            // The acked block id is the big-endian value of bytes 15-16; an ack
                            // for any other block is ignored, and the last packet is resent after
                            // the delay.
                            val ackID = HexUtils.bytesToInt(byteArrayOf(0, 0, bytes[15], bytes[16]))
                            if (ackID != expectedAckId) {
                                Log.d(logTag,"onRx: FOTA expected ACK for {" + expectedAckId + "} , but received for {" + ackID + "}")
                                scheduleRetry(retryTime)
                                return
                            }
                            // 0xAA leads to the state 5 message carrying 0xAA and the part number,
                            // which the state 5 handler follows with the body; 0x55 continues the
                            // body.
                            if (bytes[14] == 0xAA.toByte()) {
                                fotaState = 5
                                sendHex(
                                    "00150001000000000A050009AA" + HexUtils.fromBytesToHex(currentPartition.partNumberArray), true
                                )
                            } else if (bytes[14] == 0x55.toByte()) {
                                // currentBlock already points past the last sent block, so
                                // equality with totalBlocks means every block is acked; it is
                                // zeroed for the next partition.
                                if (currentBlock == totalBlocks) {
                                    currentBlock = 0
                                    fotaState = 5
                                    sendHex(
                                        "00150001000000000A05000955" + HexUtils.fromBytesToHex(currentPartition.partNumberArray), true
                                    )
                                } else {
                                    expectedAckId = currentBlock
                                    sendBlock(currentBlock++, false)
                                    // Each partition weighs 1/n of the whole. With 2 updatable
                                    // partitions, partitionIndex 2 and block 50 of 100,
                                    // blockPercentage is 0.5 * 0.5 = 0.25 and filePercentage is 1
                                    // / 2 = 0.5, so progress reads 75%. The value is capped at
                                    // 99.9 until state 7 confirms completion and sets 100.
                                    blockPercentage =	currentBlock * 1.0 / totalBlocks * (1.0 / updatablePartitions.size) //  percentage of block and file = block/progress percentage + previous files percentage
                                    filePercentage =	(partitionIndex - 1) * 1.0 / updatablePartitions.size
                                    val complete =	(filePercentage + blockPercentage) * 100.0
                                    overallPercent = complete
                                    if (overallPercent > 99.9) {
                                        overallPercent = 99.9
                                    }
                                    publishProgress("", 5)
                                    Log.d(logTag, "onRx: filePercentage = $filePercentage ,blockPercentage = $blockPercentage total = $complete ")
                                }
                            } else {
                                scheduleRetry(retryTime)
                                Log.d(logTag, "onRx FOTA: Unknown response from IC 0B04 4")
                            }
                        } else if (bytes[12] == 0x55.toByte()) {
                            scheduleRetry(retryTime)
                            if (bytes[13].toInt() == 0x78) {
                                resetRetries()
                                Log.d(logTag, "onRx FOTA: Pending response IC 0B04 2")
                            } else {
                                Log.d(logTag, "onRx FOTA: Error code response IC 0B04 3")
                            }
                        } else {
                            scheduleRetry(retryTime)
                            Log.d(logTag, "onRx FOTA: Unknown response from IC 0B04 1")
                        }
                    }
                    else -> {}
                }
            } else {
                // Reply for another state: log the awaited state in hex and resend the last packet
                // after the delay.
                val expected = fotaState.toString(16)
                Log.d(logTag, "onRx FOTA: expecting 0B:$expected")
                scheduleRetry(retryTime)
            }
        }
    }

    /**
     * Must stay below the responseCallback declaration, since Kotlin runs initializers in source
     * order and an earlier init would register an uninitialized callback.
     */
    init {
        this.fotaListener = fotaListener
        this.softwareVersionListener = softwareVersionListener
        this.metadataInvoker = metadataInvoker
        this.metadataInvoker?.sendPartition(responseCallback, fotaListener)
    }


    /**
     * Converts each pair of hex digits to one byte, so "0A1F" gives 0x0A, 0x1F; an odd length
     * makes check throw IllegalStateException.
     */
    fun hexToBytes(string: String): ByteArray {
        check(string.length % 2 == 0) { "Must have an even length" };
        return string.chunked(2) // Split the string into pairs of characters
            .map { it.toInt(16).toByte() }
            .toByteArray();
    }

    /**
     * Asks the unit for its version without an ack and leaves fotaState unchanged. With fotaStart
     * true, the reply is stored and passed to softwareVersionListener, which startFota needs
     * beforehand.
     */
    fun requestSwVersion(manifestPath: String, manifestName: String, fotaStart: Boolean) {
        this.versionCheckEnabled = fotaStart
        this.manifestPath = manifestPath
        sendHex("001D000200000000020100054B314720000A020008AA55000000000000", false)

    }

    /**
     * Records the manifest path and start time, then blocks until the manifest has been parsed and
     * the reflash request sent or an error reported.
     */
    fun startFota(manifestPath: String, manifestName: String) {
        this.manifestPath = manifestPath
        startTimeMillis = System.currentTimeMillis()
        readManifestInBackground(manifestPath, manifestName)
    }

    /**
     * Forwards the event to fotaListener with the current overallPercent, except during a version
     * check. The default count is twice the number of partitions not yet finished, counting the
     * current one: with 3 updatable partitions and partitionIndex 1 it is 6, computed when the
     * call is made.
     */
    fun publishProgress(message: String, eventCode: Int = 0, total_counts: Int = (updatablePartitions.size - partitionIndex + 1)*2) {

        Log.d(logTag, "publishProgress: $message $overallPercent")
        if (!versionCheckEnabled) {
                fotaListener?.onBlockInfo(
                    overallPercent.toInt(),
                    false,
                    eventCode,
                    message, total_counts
                )


        }
    }
    /**
     * Overall progress in percent, from 0 to 100; it is reported truncated to an Int.
     */
    private var overallPercent: Double = 0.0
    /**
     * Runs at the start of every FOTA reply: it calls onFinished(false) on the transfer listener,
     * then cancels and drops the timer so its pending task cannot resend.
     */
    fun cancelRetryTimer() {
        metadataInvoker?.onFinished(false);
        try {

            if (retryTimer != null) {
                retryTimer?.cancel()
                retryTimer?.purge()
                retryTimer = null
            }

        } catch (e: Exception) {
            retryTimer = null
            Log.d(logTag, "resetFOTATimer: " + e.message)
        }
    }

}
