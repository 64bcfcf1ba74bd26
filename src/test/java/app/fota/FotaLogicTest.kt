package app.fota

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.random.Random

/** Installs a two-partition package on a scripted dash, the way InfotainmentActivity drives FotaLogic. */
@RunWith(RobolectricTestRunner::class)
class FotaLogicTest {
    @get:Rule val tmp = TemporaryFolder()
    private val events = CopyOnWriteArrayList<String>()

    /** Stands in for the dash: answers each FOTA frame on its own thread and keeps the blocks it accepted. */
    class ScriptedDash(private val refuseDataBlock: Int = -1) : TransferListener {
        val worker = Executors.newSingleThreadExecutor()
        lateinit var sink: DataSink
        val frames = CopyOnWriteArrayList<String>()
        val written = HashMap<String, ByteArrayOutputStream>()
        private var current = ""
        private var refused = false

        override fun sendPartition(sink: DataSink, callback: BlockCallback) { this.sink = sink }
        override fun onHeaderBlock(data: ByteArray) = answer(data)
        override fun onDataBlock(data: ByteArray) = answer(data)
        override fun onFinished(listen: Boolean) {}

        private fun answer(frame: ByteArray) = worker.execute { sink.writeBytes(reply(frame)) }

        private fun reply(f: ByteArray): ByteArray {
            frames += f.joinToString("") { "%02X".format(it) }
            val at = if (f[8] == 0x0A.toByte()) 8 else 17
            return when (val state = f[at + 1].toInt()) {
                2 -> frame(2, 96, 0xAA).also { r -> for (i in 0..9) "%02d.01.00".format(i).toByteArray().copyInto(r, 14 + 8 * i) }
                3 -> frame(3, 16, 0xAA, 0, 0, 100)
                6 -> { current = String(f, 13, 8); frame(6, 14, 0xAA) }
                4 -> if (f[12] == 0x55.toByte() && f[14].toInt() == refuseDataBlock && !refused) {
                    refused = true
                    frame(4, 14, 0x55, 0x31)
                } else {
                    written.getOrPut(current) { ByteArrayOutputStream() }.write(f, 15, f.size - 15)
                    frame(4, 17, 0xAA, 0, f[12].toInt(), f[13].toInt(), f[14].toInt())
                }
                5 -> frame(5, 15, 0xAA, 0, f[12].toInt())
                7 -> frame(7, 104).also { r -> intArrayOf(12, 22, 31, 40, 49, 58, 67, 76, 85, 94, 103).forEach { r[it] = 0xAA.toByte() } }
                else -> frame(state, 14, 0xAA)
            }
        }

        private fun frame(state: Int, size: Int, vararg body: Int) = ByteArray(size).also { b ->
            b[1] = size.toByte(); b[3] = 1; b[11] = (size - 12).toByte(); b[8] = 0x0B; b[9] = state.toByte()
            body.forEachIndexed { i, v -> b[12 + i] = v.toByte() }
        }
    }

    private fun install(dash: ScriptedDash, writeBins: Boolean = true, until: String = "-1:100"): Map<String, ByteArray> {
        val dir = tmp.root.path + File.separator
        val bins = mapOf("02.02.00" to Random.nextBytes(256 + 250), "05.01.01" to Random.nextBytes(256 + 100))
        val tag = "VisteonSWPartNumber"
        val parts = (0..9).joinToString("") { i ->
            val pn = bins.keys.firstOrNull { it.startsWith("%02d".format(i)) } ?: "%02d.01.00".format(i)
            bins[pn]?.takeIf { writeBins }?.let { File(dir, "p$i.bin").writeBytes(it) }
            """<Application><FileName value="p$i.bin"/><HeaderFileSize value="256"/><$tag value="$pn"/></Application>"""
        }
        File(dir, "manifest.xml").writeText("<Manifest>$parts</Manifest>")

        var version = ""
        val fota = FotaLogic({ percent, _, code, _, _ -> events += "$code:$percent" },
            object : ResponseHandler {
                override fun onPacket(isUnit1: Boolean, response: ByteArray, actualLength: Int, packetCode: Int) {
                    version = "$isUnit1 $actualLength.$packetCode"
                }
            }, dash)
        fota.requestSwVersion(dir, "manifest.xml", true)
        await { version.isNotEmpty() }
        dash.worker.submit {}.get()
        assertEquals("false 1.0", version)
        fota.startFota(dir, "manifest.xml")
        await(20_000) { until in events }
        return bins
    }

    private fun await(ms: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; events: $events" }
            Thread.sleep(10)
        }
    }

    @Test
    fun wholeInstallReachesTheDash() {
        val dash = ScriptedDash()
        val bins = install(dash)
        assertTrue(dash.frames.any { it.contains("0A010008AA5502") })
        bins.forEach { (pn, bytes) -> assertArrayEquals(pn, bytes, dash.written[pn]!!.toByteArray()) }
        assertTrue(dash.frames.last().startsWith("005C0001000000000A070050" + "30302E30312E3030"))
    }

    @Test
    fun refusedBlockIsSentAgain() {
        val dash = ScriptedDash(refuseDataBlock = 1)
        val bins = install(dash)
        assertEquals(2, dash.frames.count { it.startsWith("00730001000000000A04006755" + "0001") })
        bins.forEach { (pn, bytes) -> assertArrayEquals(pn, bytes, dash.written[pn]!!.toByteArray()) }
    }

    @Test
    fun missingBinaryStopsTheInstall() {
        val dash = ScriptedDash()
        install(dash, writeBins = false, until = "2:0")
        dash.worker.submit {}.get()
        assertTrue(dash.frames.last().startsWith("00140001000000000A03"))
    }
}
