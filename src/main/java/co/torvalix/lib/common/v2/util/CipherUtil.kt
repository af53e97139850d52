/*
 * Wraps AES in CTR mode without padding for both directions, and hex-encodes MD5 digests.
 * aesDecrypt calls aesCipher and turns its "err" bytes back into null, so callers get text or null
 * rather than an exception.
 */
package co.torvalix.lib.common.v2.util

import android.util.Log
import co.torvalix.lib.common.v2.tryCatchFinally
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtil {
    private const val TAG = "CipherUtil"

    /**
     * 加密或解密
     * @param byteKey 密钥
     * @param byteNonce IV 向量
     * @param byteContent 待加密或解密数据
     * @param isEncrypt 加密或解密
     */
    fun aesCipher(byteContent: ByteArray?, byteKey: ByteArray?, byteNonce: ByteArray?, isEncrypt: Boolean): ByteArray {
        // Holds the bytes of "err" unless doFinal returns, and aesDecrypt relies on exactly this
        // text to detect failure.
        var errRes = "err".toByteArray()


        val enc = if (isEncrypt)
            Cipher.ENCRYPT_MODE
        else
            Cipher.DECRYPT_MODE

        tryCatchFinally({

            val key = SecretKeySpec(byteKey, "AES")
            // CTR needs no padding, so the output is as long as the input; init rejects keys that
            // are not 16, 24 or 32 bytes and IVs that are not 16 bytes.
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            if (byteNonce != null) {
                val ivParameterSpec = IvParameterSpec(byteNonce)
                cipher.init(enc, key, ivParameterSpec)
            } else {
                throw IllegalArgumentException("aesCipher: nonce is required")
            }
            errRes =  cipher.doFinal(byteContent)

        }, {
            Log.e(TAG, "aesCipher: aesCipher", it)
        })
        return errRes
    }

    fun aesDecrypt(byteContent: ByteArray, byteKey: ByteArray, byteNonce: ByteArray?): String? {
        val res =  aesCipher(byteContent, byteKey, byteNonce, false)
       return String(res).let { if( "err" == it ) null else it }
    }

    /**
     * md5加密
     *
     * @param plainText plain text
     * @return result
     */
    fun md5Encode(plainText: String): String {
        val builder = StringBuilder()
        tryCatchFinally({ // 获取MD5算法对象
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            // MD5加密
            messageDigest.update(plainText.toByteArray())
            val result = messageDigest.digest()
            // 处理加密结果
            for (i in result.indices) {
                var hashInt: Int = result[i].toInt()
                // Bytes are signed, so -1 becomes 255 and prints as "ff"; values below 16 get a
                // leading zero, e.g. 10 gives "0a", which keeps the result at 32 hex characters.
                if (hashInt < 0) hashInt = hashInt + 256
                if (hashInt < 16) builder.append("0")
                builder.append(Integer.toHexString(hashInt))
            }
        })
        return builder.toString()
    }
}
