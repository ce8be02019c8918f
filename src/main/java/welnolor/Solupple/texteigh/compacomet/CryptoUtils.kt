/*
 * AES/CBC decryption and MD5 hex helpers shared by request signing and response decoding.
 * generateAesKey turns the app id and key into a 16-character key, which aesDecrypt uses as both
 * key and IV.
 */
package welnolor.Solupple.texteigh.compacomet

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    /**
     * AES解密
     * @param strKey 密钥
     * @param strText 需要解密的字符串
     * @return 解密后的字符串
     */
    fun aesDecrypt(strKey: String, strText: String): String {
         runCatching {
             // 获取cipher对象
             val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
             // 生成密钥
             val key = SecretKeySpec(strKey.toByteArray(charset("UTF-8")), "AES")
             // The IV reuses the key bytes, so a 16-byte UTF-8 key gives AES-128 with a matching
             // 16-byte IV.
             val ivParameterSpec = IvParameterSpec(key.encoded )
             // 初始化
             cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
             // 解密
            val decryptedBytes =cipher.doFinal(if (strText.length == 0) byteArrayOf() else Base64.decode(strText,Base64.NO_WRAP  ))

            return String(decryptedBytes!!, Charsets.UTF_8)
        }.onFailure {
            // Any failure, such as bad Base64, bad padding or a key not 16, 24 or 32 bytes long,
            // yields an empty string instead of an exception.
            return ""
        }
        return ""
    }

    fun generateAesKey(appId: String, appKey: String): String {
        val base = appId + appKey
        val md5 = md5Hex(base)
        // MD5 hex is 32 characters and the first 16 become the key, giving AES-128. A failed
        // digest gives an empty key.
        return if (md5.isNullOrBlank()) "" else md5.substring(0, 16)
    }

    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun md5Hex(text: String): String? {
        return runCatching {
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            // 使用有符号 Byte -> Int 掩码转换
            val chars = CharArray(digest.size shl 1)
            var pos = 0
            for (b in digest) {
                val bi = b.toInt()
                // Infix calls run left to right, so this is (bi and 0xf0) ushr 4. The mask drops
                // the sign extension: byte -1 gives 0xf0, then 15, which is 'f'.
                chars[pos++] = HEX_DIGITS[bi and 0xf0 ushr 4]
                chars[pos++] = HEX_DIGITS[bi and 0x0f]
            }
            String(chars)
        }.getOrNull()
    }
}
