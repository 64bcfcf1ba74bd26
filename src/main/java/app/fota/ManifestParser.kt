/*
 * Reads an XML manifest and turns each Application and Calibration element into a Partition keyed
 * by block ID. parseManifest flattens the element children of each one into a map from name to
 * attribute value, and splits the dotted part number into block ID and version fields.
 * buildPartitionMap then validates those maps and builds the Partition objects. Malformed XML and
 * broken rules surface as exceptions instead of a partial result.
 */
package app.fota

import android.util.Log
import com.galletor.reprime.fotasdk.InvalidManifestException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.SAXException

class ManifestParser {

    @Throws(
        InvalidManifestException::class,
        FileNotFoundException::class,
        IOException::class,
        ParserConfigurationException::class,
        SAXException::class
    )
    fun parseManifest(rootPath: String, manifest: String): HashMap<Int, Partition> {

        val elementList = ArrayList<HashMap<String, String>>()
        val fs = FileInputStream(rootPath + manifest)
        val dbf = DocumentBuilderFactory.newInstance()
        try {
            // Turns off external entity resolution. A parser that lacks these features throws, and
            // the exception is caught so parsing continues with its defaults.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: ParserConfigurationException) {
            // Features not supported by this parser
        }
        val db = dbf.newDocumentBuilder()
        val doc_R = db.parse(fs)
        val nodeListDtl = doc_R.getElementsByTagName("Comment")
        var child: Node? = null
        var childNames: String? = null

        val tags = arrayOf("Application", "Calibration")

        for (tag in tags) {
            val nodeList = doc_R.getElementsByTagName(tag)
            // Application elements are collected before Calibration ones, and only element nodes
            // are used.
            for (i in 0 until nodeList.length) {
                if (nodeList.item(i).nodeType == Node.ELEMENT_NODE) {
                    val map = HashMap<String, String>()
                    val element = nodeList.item(i) as Element
                    for (index in 0 until element.childNodes.length) {
                        if (element.childNodes.item(index).nodeType == Node.ELEMENT_NODE) {

                            child = element.childNodes.item(index)
                            childNames = child.nodeName
                            // Each child's value is the first attribute of the first descendant
                            // with the same tag name, so a child with no attributes fails with a
                            // NullPointerException.
                            val value = getChildAttribute(childNames, element)
                            map[childNames!!] = value
                        }
                    }
                    // The part number must be present and hold exactly three dot-separated fields:
                    // "12.34.56" gives blockID "12", majorVer "34" and minorVer "56".
                    var temp = map["VisteonSWPartNumber"]!!.split(".").toTypedArray()
                    if (temp.size != 3) throw InvalidManifestException("invalid VisteonSWPartNumber")
                    map["blockID"] = temp[0]
                    map["majorVer"] = temp[1]
                    map["minorVer"] = temp[2]
                    elementList.add(map)
                }
            }
        }
        return buildPartitionMap(elementList)
    }


    /**
     * Maps are handled in collection order. Two entries with the same blockID keep only the later
     * one, and the uniqueness count is checked only after all entries are built.
     */
    private fun buildPartitionMap( elementList: ArrayList<HashMap<String, String>>): HashMap<Int, Partition> {

        val partitionInfoMap = HashMap<Int, Partition>()
        for (i in elementList.indices) {
            val map = elementList[i]
            val part = Partition()
            part.fileName = map["FileName"].toString()
            // A missing or non-numeric header size throws before the positive-size check is
            // reached.
            part.headerSize = map["HeaderFileSize"]!!.toInt()
            if (part.headerSize <= 0) {
                Log.d("TAG", "populateManifest:  before exception")
                throw InvalidManifestException("Invalid header size")
            }
            Log.d("TAG", "populateManifest:  after exception")
            if (part.fileName.length == 0)
                throw InvalidManifestException("Invalid binary file name")
            var temp = map["blockID"]
            if (temp != null && Character.valueOf(temp[0]).equals("0")) temp = temp[1].toString()
            // toInt accepts leading zeros, so "05" parses to 5; a missing field throws
            // NullPointerException.
            part.blockID = temp!!.toInt()
            temp = map["majorVer"]
            if (temp != null && Character.valueOf(temp[0]).equals("0")) temp = temp[1].toString()
            part.majorVer = temp!!.toInt()
            temp = map["minorVer"]
            if (temp != null && Character.valueOf(temp[0]).equals("0")) temp = temp[1].toString()
            part.minorVer = temp!!.toInt()
            val temp2 = map["VisteonSWPartNumber"]
            // Stores the first eight characters of the part number as byte codes, covering
            // positions 3-4 and 6-7 that PacketBuilder.needsUpdate reads as version digits; a
            // shorter string throws.
            val bytes = ByteArray(8)
            for (j in bytes.indices) {
                bytes[j] = temp2!![j].code.toByte()
            }
            part.partNumberArray = bytes
            partitionInfoMap[part.blockID] = part
        }

        // Fewer than 10 distinct block IDs rejects the whole manifest.
        if (partitionInfoMap.size < 10) {
            throw InvalidManifestException("Invalid Binary! Manifest contains only " + partitionInfoMap.size + " unique partitions")
        }
        return partitionInfoMap
    }


    /**
     * Only the first matching descendant and its first attribute are read, whatever that attribute
     * is named.
     */
    private fun getChildAttribute(tag: String, element: Element): String {
        val text = element.getElementsByTagName(tag).item(0).attributes.item(0)
        val child = text.nodeValue
        return child
    }
}
