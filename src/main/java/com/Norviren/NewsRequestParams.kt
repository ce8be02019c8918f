/*
 * Builds the body for news requests. buildParams gathers app and device fields, signs them with
 * NewsCrypto, serializes them to JSON and encrypts the JSON with AES/CBC using a key derived from
 * appId and appKey. It returns only app_id, the Base64 ciphertext under "encrypt", and rts. Device
 * values are read once when the object initializes, or lazily on first use, and reused by every
 * call. The device id is kept in shared preferences so it persists across launches.
 */
package com.Norviren

import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.zaldafen.news.op.NewsSdk
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object NewsRequestParams {

    /**
     * rts is written as text into both the signed inner map and the returned outer map.
     */
    fun buildParams(rts: Long, z: Boolean): HashMap<String, String> {
        val map = HashMap<String,String>()
        map["app_id"] = NewsSdk.appId
        if(!z){
            buildParams(rts, true)
        }
        val bm= HashMap<String,String>()
        bm["rts"] = rts.toString()
        bm["app_key"] = NewsSdk.appKey
        bm["rts"] = rts.toString()

        //从sp中获取dev_id，如果sp获取失败就生成新的dev_id
        var token = SPUtils.getInstance("").getString("DEV_ID", "")
        // A missing or empty stored id is replaced by a random UUID. The UUID is saved so later
        // calls reuse it.
        if (token==null||token.isEmpty()){
            var uuid = UUID.randomUUID().toString()
            uuid=uuid.replace("_","")
            SPUtils.getInstance("").put("DEV_ID",uuid)
            token=uuid
        }
        bm["dev_id"] = token
        bm["android_id"] = androidIdProvider.value
        bm["udid"]= udidProvider.value
        bm["ua"]= uaProvider.value;
        bm["abi"]= cpuAbi
        bm["density"]= density.toString()
        bm["model"]= deviceModel
        bm["brand"]= brandProvider.value
        bm["os_ver_name"]= osVersionName
        bm["os_ver_code"]= osVersionCode.toString()
        bm["app_pkg_name"]= packageName
        bm["app_ver_name"]=  appVersionName
        bm["app_ver_code"]= appVersionCode.toString()
        bm["resolution"]= resolutionProvider.value
        bm["lang"]= language
        bm["pvn"]= "1.0"

        // The signature covers every field set above. sign is added only when signParams returns
        // non-null, and after signing, so it is not part of its own input.
        val sign=NewsCrypto.signParams(bm,NewsSdk.appKey, false)
        if (sign!=null) {
            bm["sign"] = sign
        }

        // Gson writes the whole inner map, sign included. HashMap gives no fixed key order.
        val jsonBytes = GsonUtils.toJson(bm)
        val aesKeyBytes = NewsCrypto.deriveKey(NewsSdk.appId, NewsSdk.appKey)

        val encryptedBytes = kotlin.runCatching {
            // The UTF-8 bytes of the derived key string are the AES key, so they must be 16, 24 or
            // 32 bytes long. Otherwise init throws, and runCatching catches it.
            val keySpec = SecretKeySpec(aesKeyBytes.toByteArray(Charset.forName("UTF-8")), "AES")
            val ivSpec = IvParameterSpec(keySpec.encoded)
            val cipher=Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE,keySpec,ivSpec)
            cipher.doFinal(jsonBytes.toByteArray())
        }

        // Any failure or empty output yields an empty byte array, so "encrypt" becomes an empty
        // string instead of the call throwing.
        val encryptedBase64 = if(encryptedBytes.isSuccess && encryptedBytes.getOrNull()!=null && encryptedBytes.getOrNull()?.isNotEmpty()==true)
        {
            Base64.encode(encryptedBytes.getOrNull(),Base64.NO_WRAP)
        } else{
            ByteArray(0)
        }

        map["encrypt"] = String(encryptedBase64)
        map["rts"] = rts.toString()
        return map

    }

    /**
     * These vals are read when the object is first accessed and stay fixed for the process.
     */
    val packageName: String = Utils.getApp().packageName

    val appVersionCode: Int = AppUtils.getAppVersionCode()
    val appVersionName: String = AppUtils.getAppVersionName()
    val language: String = Utils.getApp().resources.configuration.locales[0].language
    val deviceModel: String = Build.MODEL
    val brandProvider = lazy {
        // Only the first character changes. For example, "abc" becomes "Abc".
        Build.BRAND.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
    }
    val cpuAbi: String = Build.CPU_ABI
    /**
     * Joins several settings and build values, each followed by "|", then hashes the result with
     * SHA-1. If any step throws, the partly built string is returned unhashed.
     */
    val udidProvider = lazy {
        var udid = ""
        runCatching {
            udid += (Settings.Secure.ANDROID_ID) + "|";
            udid += Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) + "|";
            udid += ((Build.BOARD + Build.BRAND + Build.DEVICE + Build.PRODUCT + Build.SERIAL) + "|");

            udid += Build.MANUFACTURER + "|";
            udid += Build.BRAND + "|";
            udid += Build.MODEL + "|";
            udid += Build.VERSION.RELEASE + "|";
            udid += Build.VERSION.SDK + "|";

            udid.let { aa ->
                MessageDigest.getInstance("SHA-1").apply {
                    update(aa.toByteArray(StandardCharsets.UTF_8))
                    // Each of the 20 digest bytes becomes two lowercase hex digits, giving 40
                    // characters.
                    udid = digest().joinToString("") { "%02x".format(it) }
                }
            }
        }
        udid
    }

    val androidIdProvider = lazy {
        Settings.Secure
            .getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
    }

    val uaProvider = lazy {
        val uaString = System.getProperty("http.agent")
        uaString
    }

    /**
     * Width by height in pixels, for example "1080x2400", computed on first use.
     */
    val resolutionProvider = lazy {
        val dm = Utils.getApp().resources.displayMetrics
        "${dm.widthPixels}x${dm.heightPixels}"
    }
    val osVersionName:String = Build.VERSION.RELEASE;
    val osVersionCode:Int = Build.VERSION.SDK_INT;
    /**
     * Density in dots per inch, read from system resources, for example 420.
     */
    val density:Int = Resources.getSystem().displayMetrics.densityDpi

}
