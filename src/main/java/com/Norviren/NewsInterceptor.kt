/*
 * Hooks into EasyHttp at two points. It adds the entries that NewsRequestParams builds for the
 * current time as headers on every request, and it rewrites every successful response. The rewrite
 * decrypts the body's data field with a key derived from NewsSdk.appId and appKey, parses the
 * plaintext as JSON, and returns a new body in the NewsApiResponse shape with code, data and
 * message. Any failure gives the same shape with code -1, so readers such as LatestNewsLoader see
 * one format either way.
 */
package com.Norviren

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.zaldafen.news.op.NewsSdk
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class NewsInterceptor : IRequestInterceptor {

    override fun interceptArguments(
        httpRequest: HttpRequest<*>,
        params: HttpParams,
        headers: HttpHeaders
    ) {
        super.interceptArguments(httpRequest, params, headers)
        // Built per request from the current time, so every request carries fresh headers.
        val params = NewsRequestParams.buildParams(System.currentTimeMillis(), true)
        // Entries go into headers, not into the params argument, which the local of the same name
        // hides.
        for ((key, value) in params) {
            headers.put(key, value)
        }
    }

    override fun interceptRequest(httpRequest: HttpRequest<*>, request: Request): Request {
        // This delegates to the interface default, so this class changes requests only through the
        // headers above.
        return super.interceptRequest(httpRequest, request)
    }

    override fun interceptResponse(request: HttpRequest<*>, response: Response): Response {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
        if (response.isSuccessful) {
            try {
                // string() consumes the body, so the response is always rebuilt with a new one. An
                // empty or absent body parses as an empty object.
                val bodyString = response.body?.string()?.takeIf { it.isNotEmpty() } ?: "{}"
                // A body that is a JSON array or plain text makes this parse throw, which leads to
                // the error body below.
                val responseMap =
                    gson.fromJson<Any>(
                        bodyString,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    ) as HashMap<String, Any>
                // The "data" field arrives encrypted and is decrypted with the SDK's key material
                val encryptedData = NewsCrypto.aesDecrypt(
                    NewsCrypto.deriveKey(NewsSdk.appId, NewsSdk.appKey),
                    responseMap["data"] as String? ?: ""
                )
                // Decrypted text starting with "{" is read as an object, and anything else as an
                // array.
                val jsonElement: JsonElement = if (encryptedData.startsWith("{")) {
                    gson.fromJson(encryptedData, JsonObject::class.java)
                } else {
                    // Empty text from a failed decryption takes this branch. Gson returns null for
                    // it, and the assignment to the non-null jsonElement throws, so failed
                    // decryption also ends in the error body.
                    gson.fromJson(encryptedData, JsonArray::class.java)
                }
                // "code" must be a JSON string. Gson reads a JSON number into the map as Double,
                // which fails this cast and lands in the catch; a missing code gives -1.
                val result = NewsApiResponse(
                    (responseMap["code"] as String?)?.toInt() ?: -1,
                    jsonElement,
                    responseMap["message"] as String? ?: ""
                )
                gson.toJson(result)
                when (request.requestApi.api) {
                else -> {
                    // The when has only an else branch, so every request API gets the rebuilt
                    // body.
                    return response.newBuilder().body(ResponseBody.Companion.create("application/json".toMediaType(), gson.toJson(result))).build()
                }
            }
            } catch (th: Exception) {
                th.printStackTrace()
                // Any parse or decrypt failure becomes a well-formed body with code -1 and message
                // "error", so callers detect it by code, not by HTTP status.
                val result = NewsApiResponse(-1, "", "error")
                // The error body carries an empty string as data, where a success body carries a
                // JSON object or array.
                return response.newBuilder().body(ResponseBody.Companion.create("application/json; charset=utf-8".toMediaType(), gson.toJson(result))).build()
            }
        } else {
            // Responses outside the 2xx range pass through without decryption.
            return super.interceptResponse(request, response)
        }
    }
}
