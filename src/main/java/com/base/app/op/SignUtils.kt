/*
 * Builds the event upload's signature and encrypted body: buildSign signs the parameters, keyMd5
 * derives a 16-character AES key, and reSign encrypts the JSON with that key.
 */
package com.base.app.op

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Signs and seals the event uploads: MD5 signs, and AES/CBC (the key as IV) with Base64 for the body. */
object SignUtils {
    /**
     * Gives the lowercase hex of MD5 over the text followed by the key, always 32 characters.
     */
    fun sign(text: String, key: String): String =
        MessageDigest.getInstance("MD5").digest((text + key).toByteArray()).joinToString("") { "%02x".format(it) }

    /** The sign of the non-empty parameters in key order: md5("k1=v1&k2=v2&key=" + appKey). */
    fun buildSign(params: Map<String, String>, appKey: String): String =
        sign(params.toSortedMap().filterValues { it.isNotEmpty() }.map { "${it.key}=${it.value}&" }.joinToString("") + "key=", appKey)

    /** The body key of a key id: the first 16 characters of md5(keyId + appKey). */
    fun keyMd5(keyId: Int, appKey: String): String = sign(keyId.toString(), appKey).substring(0, 16)

    /** The body, sealed with the body key. */
    fun reSign(key: String, json: String): String {
        // A 16-character hex key gives 16 bytes, so this is AES-128; the same bytes serve as the
        // IV, so the same JSON and key always give the same output.
        val spec = SecretKeySpec(key.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, spec, IvParameterSpec(spec.encoded)) }
        return Base64.encodeToString(cipher.doFinal(json.toByteArray()), Base64.NO_WRAP)
    }
}
