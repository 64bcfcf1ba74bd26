package app.crypto

import android.util.Log
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/** Decrypts the cluster's secure data with this session's AES key; an undecryptable block gives no bytes. */
class RsaAesCrypto private constructor() {
    private val sessionKey: SecretKey = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()

    fun decrypt(data: ByteArray): ByteArray = try {
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, sessionKey) }.doFinal(data)
    } catch (e: GeneralSecurityException) {
        Log.d("RsaAesCrypto", "decrypt: ${e.message}")
        ByteArray(0)
    }

    fun decryptToString(data: ByteArray): String = String(decrypt(data), Charsets.UTF_8)

    companion object {
        private val shared by lazy { RsaAesCrypto() }

        @JvmStatic
        fun getInstance(): RsaAesCrypto = shared
    }
}
