// Stands in for the dash unit's own behaviour, a responder of the dash peer (DashPeer) registered when the peer starts.
// Until the app has sent it a session key, it announces its RSA public key every second (handshake TLVs 0700 modulus,
// 0703 exponent). The app's key (TLV 0702, the AES key encrypted with that public key) opens the session: the dash
// answers 0701 (authenticated), its settings (0303-030B) and its vehicle data (0F01-0F0A, encrypted with the app's
// key; 0F0A carries its firmware version). It keeps the settings the app sends (0401-0409) without reporting them
// back, and sends a button (09xx) or a setting change (03xx) when its caller asks.
package dash

import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class DashUnit(private val peer: DashPeer) : DashPeer.Responder {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    /** The AES key of the open session, or null while the dash announces itself. */
    @Volatile
    var sessionKey: ByteArray? = null
        private set

    private val factory = linkedMapOf("0303" to "55", "0304" to "55", "0305" to "55", "0306" to "10", "0308" to "55",
        "0309" to "01", "030A" to "AA55555555", "030B" to "55555555")

    /** The dash's settings by their report type (03xx), as hex values. */
    val settings = LinkedHashMap(factory)

    /** The vehicle data the dash hands over once the session is open (text, sent encrypted). */
    val vehicle = linkedMapOf("0F01" to "ME3KD1234AB567890", "0F02" to "KDSERIAL0000000000000001", "0F03" to "KD-HW-0000001",
        "0F05" to "\u00A4\u0012\u0034\u0056\u0078\u009A", "0F06" to "KEYC000001", "0F07" to "KEYD00000000000000000001",
        "0F08" to "RE123456", "0F09" to "\u0000\u0001", "0F0A" to "KD010102030")

    init {
        Thread({
            while (true) {
                if (sessionKey == null) runCatching { announce() }.onFailure { it.printStackTrace() }
                Thread.sleep(1000)
            }
        }, "dash-unit").apply { isDaemon = true }.start()
    }

    /** Forgets the session and goes back to its factory settings: the dash announces itself again. */
    fun reset() {
        sessionKey = null
        settings.clear(); settings.putAll(factory)
    }

    private fun announce() {
        val public = keys.public as RSAPublicKey
        peer.send(tlv("0700", hex(public.modulus)), tlv("0703", hex(public.publicExponent)))
    }

    override fun answer(tlvs: List<String>): List<List<String>> {
        val key = tlvs.firstOrNull { it.startsWith("0702") }
        if (key != null) {
            // A key this dash cannot read (made for another dash's public key) is ignored.
            val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
            sessionKey = try { rsa.doFinal(hexToBytes(key.substring(8))) } catch (e: GeneralSecurityException) { return emptyList() }
            return listOf(listOf("0701000101"), report(), vehicle.map { (type, text) -> tlv(type, encrypt(text)) })
        }
        // The app's settings (04xx) are kept; the dash reports only the changes the rider makes on it.
        tlvs.forEach { setting(it) }
        return emptyList()
    }

    /** True for the frames that only keep the session (the key and the app's acknowledgements of the vehicle data). */
    fun isSessionFrame(tlvs: List<String>) = tlvs.any { it.startsWith("0702") || it.substring(0, 4) in ACKS }

    /** The dash's report of all its settings. */
    fun report() = settings.map { (type, value) -> tlv(type, value) }

    /** The rider changes a setting on the dash (03xx type, hex value): the dash sends it to the app. */
    fun changeSetting(type: String, value: String) {
        settings[type] = value
        peer.send(tlv(type, value))
    }

    /** The rider presses a button on the dash: its command TLV (09xx) goes to the app. */
    fun press(command: String) = peer.send(command)

    private fun setting(tlv: String): String? {
        val type = APP_TO_DASH[tlv.substring(0, 4)] ?: return null
        var value = tlv.substring(8)
        if (type == "0305") value = if (value == "20") "AA" else "55"
        settings[type] = value
        return tlv(type, value)
    }

    private fun encrypt(text: String): String {
        val aes = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(sessionKey, "AES")) }
        return aes.doFinal(text.toByteArray(Charsets.ISO_8859_1)).joinToString("") { "%02X".format(it) }
    }

    companion object {
        /** The app's setting frames and the dash's report type of each. */
        private val APP_TO_DASH = mapOf("0401" to "0303", "0402" to "0304", "0403" to "0305", "0404" to "0306",
            "0406" to "0308", "0407" to "0309", "0408" to "030A", "0409" to "030B")
        private val ACKS = (0x13..0x1B).map { "06%02X".format(it) }.toSet()

        fun tlv(type: String, value: String) = type + "%04X".format(value.length / 2) + value

        private fun hex(number: BigInteger): String {
            val bytes = number.toByteArray().let { if (it[0] == 0.toByte() && it.size > 1) it.copyOfRange(1, it.size) else it }
            return bytes.joinToString("") { "%02X".format(it) }
        }
    }
}
