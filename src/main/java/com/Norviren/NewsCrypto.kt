/*
 * Key derivation, AES decryption, MD5 hashing and parameter signing for the news API. deriveKey
 * turns two strings into a 16-character key that aesDecrypt uses as both key and IV, and
 * signParams hashes sorted parameters together with an access key. Failures come back as an empty
 * string or null instead of an exception.
 */
package com.Norviren

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object NewsCrypto {

    /**
     * 生成 AES Key（本地算）
     */
    fun deriveKey(aesSalt: String, mineType: String): String {
        val raw = aesSalt + mineType
        // md5 yields 32 lowercase hex characters. The first 16 are kept, and as UTF-8 they make 16
        // bytes, the size of an AES-128 key.
        return md5(raw)?. takeIf { it.isNotBlank() }?.substring(0, 16) ?: ""
    }

    /**
     * AES 解密
     */
    fun aesDecrypt(aesKey: String, encryptedBase64: String): String {

        return   runCatching {
            val secretKey = SecretKeySpec(aesKey.toByteArray(Charset.forName("UTF-8")), "AES")
            // The IV is made from the key bytes, so the data must have been encrypted with those
            // same 16 bytes as both key and IV.
            val ivParameterSpec = IvParameterSpec(secretKey.encoded)
            val decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
            }
            val decryptData = if (encryptedBase64.isEmpty()) {
                ByteArray(0)
            } else {
                Base64.decode(encryptedBase64, Base64.NO_WRAP)
            }
            // Bad Base64, a key of invalid length or wrong padding all end in the caught path and
            // return an empty string.
            decryptCipher.doFinal(decryptData).toString(Charsets.UTF_8)
        }
            .getOrDefault("")


    }
    /**
     * md5 加密
     */
    fun md5(input: String): String? {
        return runCatching {
            MessageDigest.getInstance("MD5")
                .digest(input.toByteArray(Charsets.UTF_8))
                .toHexString()
        }.getOrNull()
    }

    /**
     * ByteArray 转 十六进制字符串
     */
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()
    private fun ByteArray.toHexString(): String {
        val hexChars = CharArray(size * 2)
        forEachIndexed { index, byte ->
            val i = byte.toInt()
            // toInt sign-extends and the mask keeps four bits: byte -1 gives i = -1, both nibbles
            // index 15, and the result is "ff".
            hexChars[index * 2] = HEX_DIGITS[(i shr 4) and 0x0F]
            hexChars[index * 2 + 1] = HEX_DIGITS[i and 0x0F]
        }
        return String(hexChars)
    }


    fun signParams(
        params: HashMap<String, String>,
        accessKeyValue: String,
        isSorted: Boolean,

    ): String? {

        // 按 key 排序拼接非空参数
        val stringBuilderTemp = StringBuffer()
        // Keys sort by String.compareTo, so uppercase letters come before lowercase, and entries
        // with empty values are left out. Example: {b=2, a=1, c=} with key K hashes
        // "a=1&b=2&key=K".
        params.toSortedMap(Comparator<String> { first, second -> first.compareTo(second) }).forEach {
            if (!it.value.isNullOrEmpty()) {
                stringBuilderTemp.append(it.key)
                stringBuilderTemp.append("=")
                stringBuilderTemp.append(it.value)
                stringBuilderTemp.append("&")
            }
        }

        val sign = md5(stringBuilderTemp.append("key=").append(accessKeyValue).toString())
        if (isSorted) signParams(params, accessKeyValue, false)
        return sign
    }

}
