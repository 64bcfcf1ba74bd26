/*
 * Loads a whole firmware image into memory and slices it into a fixed 256-byte header followed by
 * equal-sized data blocks. readFileBytes runs first, and its result is what callers pass as
 * totalBytes to extractBlock, which copies out one block per call.
 */
package app.fota

import com.galletor.reprime.fotasdk.InvalidManifestException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class FirmwareFileReader {

    lateinit var totalBytes : ByteArray
    private var inputStream: FileInputStream? = null
    lateinit var baos: ByteArrayOutputStream
    private var bytesRead = 0

    private companion object {
        const val BLOCK_HEADER_SIZE = 256
    }

    /**
     * A header request copies bytes 0..255. Data block n starts at 256 + n * blockSize and copies
     * currentDataBlockSize bytes, so a shorter final block can be asked for. Example: blockSize
     * 1024 and blockID 2 read from offset 2304. Offsets past the end of the array throw
     * IndexOutOfBoundsException.
     */
    fun extractBlock(
        totalBytes: ByteArray,
        blockSize: Int,
        blockID: Int,
        isHeader: Boolean,
        currentDataBlockSize: Int
    ): ByteArray {
        val blockBytes =  if (isHeader) {
            ByteArray(BLOCK_HEADER_SIZE)
        } else {
            ByteArray(currentDataBlockSize)
        }
        if (isHeader) {
            for (i in 0 until BLOCK_HEADER_SIZE) {
                blockBytes[i] = totalBytes[i]
            }
        } else {
            // Data blocks follow the header
            for (i in 0 until currentDataBlockSize) {
                blockBytes[i] =
                    totalBytes[BLOCK_HEADER_SIZE + blockID * blockSize + i]
            }
        }
        return blockBytes
    }

    @Throws(InvalidManifestException::class, FileNotFoundException::class, IOException::class)
    fun readFileBytes(rootDir: String, fileName: String): ByteArray {
        baos = ByteArrayOutputStream()
        bytesRead = 0
        try {
            // The name is appended directly, so rootDir must already end with a path separator.
            val file = File("$rootDir$fileName")
            inputStream = FileInputStream(file)
            // 17 MiB read buffer
            val partitionBytes = ByteArray(17825792)

            // read returns -1 only at end of file, and each pass appends only the bytesRead bytes
            // that were actually filled.
            while ((inputStream as FileInputStream).read(partitionBytes).also { bytesRead = it } > -1) {
                baos.write(partitionBytes, 0, bytesRead)
            }
            totalBytes = baos.toByteArray()

        }
        finally {
            baos.close()
            inputStream?.close()
        }
        return totalBytes
    }
}
