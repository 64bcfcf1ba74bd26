/*
 * Mutable record of one manifest partition: block ID, version, image file, header size, and
 * whether the device needs an update.
 */
package app.fota

data class Partition(
    var blockID: Int = 0,
    var majorVer: Int = 0,
    var minorVer: Int = 0,
    var fileName: String = "",
    var headerSize: Int = 0,
    var updateNeeded: Boolean = false,
    var numberOfHeaderBlocks: Int = 0,
    var numberOfPartitionBlocks: Int = 0,
    var partNumberArray: ByteArray = ByteArray(8)
)
