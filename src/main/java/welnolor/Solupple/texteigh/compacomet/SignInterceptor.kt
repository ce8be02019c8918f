/*
 * Signs, encrypts and decodes the traffic of every EasyHttp request. interceptArguments collects
 * device fields and signs them with an MD5 over the sorted key=value pairs plus the app key. It
 * then AES-encrypts the JSON and adds only app_id, encrypt and rts as headers. interceptResponse
 * decrypts the data field with the same derived key and rewrites the body as ApiResponse JSON for
 * ResponseHandler to parse. Both directions depend on generateAesKey producing the same key from
 * NewsSdk.appId and appKey.
 */
package welnolor.Solupple.texteigh.compacomet

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.zaldafen.news.op.NewsSdk
import java.util.TreeMap
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SignInterceptor :IRequestInterceptor{
    override fun interceptArguments(
        httpRequest: HttpRequest<*>,
        params: HttpParams,
        headers: HttpHeaders
    ) {
        super.interceptArguments(httpRequest, params, headers)
        // One timestamp read feeds both the signed fields and the rts header, so the two always
        // match.
        val rts = System.currentTimeMillis() //毫秒
        val urlParam = HashMap<String, String>()
        // app_id goes in the clear as a header. Everything in paramsMap travels only inside
        // encrypt.
        urlParam["app_id"] = NewsSdk.appId
        val paramsMap = HashMap<String, String>()
        paramsMap["rts"] = rts.toString()
        paramsMap["app_key"] = NewsSdk.appKey
        paramsMap["rts"] = rts.toString()
        // A random device id is created once and persisted under DEV_ID, so unlike DeviceInfo.udid
        // it survives restarts.
        var devId: String? = SPUtils.getInstance("").getString("DEV_ID", "")
        if (devId == null || devId.isEmpty()) {
            devId = UUID.randomUUID().toString().replace("_", "")
            SPUtils.getInstance("").put("DEV_ID", devId)
        }
        paramsMap["dev_id"] = devId
        paramsMap["android_id"] = DeviceInfo.androidId.value
        paramsMap["udid"] = DeviceInfo.udid.value
        paramsMap["ua"] = DeviceInfo.userAgent.value
        paramsMap["abi"] = DeviceInfo.abi
        paramsMap["density"] = DeviceInfo.density.toString()
        paramsMap["model"] = DeviceInfo.model
        paramsMap["brand"] = DeviceInfo.brand.value
        paramsMap["os_ver_name"] = DeviceInfo.osVersionName
        paramsMap["os_ver_code"] = DeviceInfo.osVersionCode.toString()
        paramsMap["app_pkg_name"] = DeviceInfo.appPackageName
        paramsMap["app_ver_name"] = DeviceInfo.appVersionName
        paramsMap["app_ver_code"] = DeviceInfo.appVersionCode.toString()
        paramsMap["resolution"] = DeviceInfo.resolution.value
        paramsMap["lang"] = DeviceInfo.language
        paramsMap["pvn"] = "1.0"
        paramsMap["att"] = "1"
        val appKey = NewsSdk.appKey
        // 按 key 排序拼接非空参数，末尾追加 key=appKey 后取 MD5 作为签名
        val signBuffer = StringBuffer()
        // Sorting by key makes the signature independent of HashMap order, and empty values are
        // skipped. For example, abi=arm64, att=1 and density=440 sign
        // abi=arm64&att=1&density=440&key=<appKey>.
        val sortedParams = TreeMap<String, String?>(compareBy<String> { it })
        sortedParams.putAll(paramsMap)
        for ((key, value) in sortedParams) {
            if (value != null && "" != value) {
                signBuffer.append(key)
                signBuffer.append("=")
                signBuffer.append(value)
                signBuffer.append("&")
            }
        }
        // If md5Hex fails, no sign field is added.
        val signStr: String? = CryptoUtils.md5Hex(signBuffer.append("key=").append(appKey).toString())
        signStr?.let { paramsMap["sign"]= it }
        // sign is added after signing, so it is not part of its own input, but it is still inside
        // the encrypted JSON.
        val paramsMapJson =  GsonUtils.toJson(paramsMap)
        val TOKEN =  CryptoUtils.generateAesKey(NewsSdk.appId,NewsSdk.appKey)
        val plainText = paramsMapJson!!
        var encrypt = ""
        // Any failure here leaves encrypt empty, and the request still goes out with an empty
        // encrypt header.
        runCatching {
            // AES/CBC 加密，IV 与密钥相同，结果做 Base64(NO_WRAP) 编码
            val key = SecretKeySpec(TOKEN.toByteArray(charset("UTF-8")), "AES")
            val ivParameterSpec = IvParameterSpec(key.encoded)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            val encoded = if (encryptedBytes != null && encryptedBytes.isNotEmpty()) {
                Base64.encode(encryptedBytes, Base64.NO_WRAP)
            } else {
                ByteArray(0)
            }
            encrypt = String(encoded, Charsets.UTF_8)
        }
        urlParam["encrypt"] = encrypt
        urlParam["rts"] = rts.toString()
        // Only headers receive these values; params is left unchanged here.
        urlParam.forEach {
            headers.put(it.key, it.value)
        }
    }

    override fun interceptRequest(httpRequest: HttpRequest<*>, request: Request): Request {
        return super.interceptRequest(httpRequest, request)
    }

    override fun interceptResponse(request: HttpRequest<*>?, response: Response?): Response {
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
        // Only 2xx responses are rewritten.
        if (response!!.isSuccessful) {
            return try {
                // 将返回结果转成对象
                val bodyString = response.body?.string()?.takeIf { it.isNotEmpty() } ?: "{}"

                val bodyMap = gson.fromJson<HashMap<String, Any?>>(bodyString, ResponseBodyType().getType())
                val key: String = CryptoUtils.generateAesKey(NewsSdk.appId, NewsSdk.appKey)
                val decryptedData: String = CryptoUtils.aesDecrypt(
                    key,
                    bodyMap["data"] as String? ?:""
                )
                // Text starting with { parses as an object and anything else as an array. Non-JSON
                // text throws into the error branch.
                val dataJson = if (decryptedData.startsWith("{")) {
                    gson.fromJson(decryptedData, JsonObject::class.java)
                }else{
                    gson.fromJson(decryptedData, JsonArray::class.java)
                }
                // code must arrive as a JSON string. A numeric code is parsed as a Double, fails
                // the String cast and lands in the error branch. A missing code becomes -1.
                val apiResponse = ApiResponse<JsonElement>(
                    code = (bodyMap["code"] as String?)?.toInt() ?: -1,
                    data = dataJson,
                    message = bodyMap["message"] as String? ?:""
                )
                val apiResponseText: String = gson.toJson(apiResponse)
                request!!.requestApi.api
                // 将返回的 Result 转成对象再转成 json 返回给业务层解析方法
                response.newBuilder()
                    .body(
                        apiResponseText.toResponseBody(
                        "application/json".toMediaType()
                    ))
                    .build()
            } catch (e: java.lang.Exception) {
                // Any parse, decrypt or cast failure produces a body with code -1, message error
                // and empty data. The HTTP status stays unchanged, so callers see an error result
                // rather than an exception.
                e.printStackTrace()
                val apiResponse = ApiResponse<String>(
                    code = -1,
                    data = "",
                    message = "error"
                )

                val apiResponseText: String = gson.toJson(apiResponse)
                // 将返回的 Result 转成对象再转成 json 返回给业务层解析方法
                response.newBuilder()
                    .body(
                        apiResponseText.toResponseBody(
                        "application/json; charset=utf-8".toMediaType()
                    ))
                    .build()
            }
        }
        // Reached only for non-2xx responses, which pass to the default handling unchanged.
        return super.interceptResponse(request, response)
    }

}
