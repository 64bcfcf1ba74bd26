package app.crypto

import android.util.Log
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Decrypts the cluster's secure data with this session's AES key; an undecryptable block gives no bytes. The key goes
 * to the cluster encrypted with the RSA public key it announces (modulus and exponent, frames 0700 and 0703).
 */
class RsaAesCrypto private constructor() {
    private val sessionKey: SecretKey = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()

    fun decrypt(data: ByteArray): ByteArray = try {
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, sessionKey) }.doFinal(data)
    } catch (e: GeneralSecurityException) {
        Log.d("RsaAesCrypto", "decrypt: ${e.message}")
        ByteArray(0)
    }

    fun decryptToString(data: ByteArray): String = String(decrypt(data), Charsets.UTF_8)

    /** The session key encrypted with the cluster's public key (hex modulus and exponent), or null when that key is unusable. */
    fun encryptSessionKey(modulus: String, exponent: String): ByteArray? = try {
        val key = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(BigInteger(modulus, 16), BigInteger(exponent, 16)))
        Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(sessionKey.encoded)
    } catch (e: GeneralSecurityException) {
        Log.d("RsaAesCrypto", "encryptSessionKey: ${e.message}")
        null
    }

    companion object {
        private val shared by lazy { RsaAesCrypto() }

        @JvmStatic
        fun getInstance(): RsaAesCrypto = shared
    }
}
