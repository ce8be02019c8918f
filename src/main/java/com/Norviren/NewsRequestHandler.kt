/*
 * Turns an OkHttp response into whatever type the request asked for. The checks run in a fixed
 * order: the raw Response is returned even for a failed status, any non-2xx status then throws
 * ResponseException, and headers, body, byte array, stream and bitmap are returned before the body
 * is read as text. The text is logged and then either returned or parsed with Gson into a
 * NewsResponse; a read or parse failure becomes DataException.
 */
package com.Norviren

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.DataException
import com.hjq.http.exception.NullBodyException
import com.hjq.http.exception.ResponseException
import com.hjq.http.request.HttpRequest
import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class NewsRequestHandler : IRequestHandler {

    @Throws(DataException::class, NullBodyException::class, ResponseException::class, IOException::class)
    override fun requestSucceed(
        request: HttpRequest<*>,
        response: Response,
        type: Type
    ): Any? {
        // 判断返回类型是否为 Response
        if (Response::class.java == type) {
            // This is returned before the status check, so a caller asking for Response must check
            // success itself.
            return response
        }

        // 请求不成功则抛出响应异常
        if (!response.isSuccessful) {
            // The message is the status code followed directly by the reason phrase, so 404 and
            // "Not Found" give "404Not Found".
            throw ResponseException(
                String.format("%s%s", response.code, response.message), response
            )
        }

        // 判断返回类型是否为 Headers
        if (Headers::class.java == type) {
            return response.headers
        }

        // 获取服务器返回的全部数据
        val body = response.body ?: throw NullBodyException("body is null")

        // 判断返回类型是否为 ResponseBody
        if (ResponseBody::class.java == type) {
            return body
        }

        // 判断返回类型是否为字节数组
        if (type is GenericArrayType) {
            val componentType = type.genericComponentType
            if (Byte::class.javaPrimitiveType == componentType) {
                return body.bytes()
            }
        }

        // 判断返回类型是否为输入流
        if (InputStream::class.java == type) {
            return body.byteStream()
        }

        // 判断返回类型是否为一个图片              
        if (Bitmap::class.java == type) {
            // Gives null when the stream can't be decoded as an image.
            return BitmapFactory.decodeStream(body.byteStream())
        }

        // 判断返回类型是否为字符串
        val result: String = try {
            body.string()
        } catch (e: IOException) {
            throw DataException("io errer", e)
        }
        EasyLog.printJson(request, result)
        if (String::class.java == type) {
            return result
        }


        // 将返回的结果按照类型解析成对象
        val parsed = try {
            // Any other type must deserialize into a NewsResponse; otherwise the cast fails and is
            // reported as DataException.
            Gson().fromJson<Any>(result, type) as NewsResponse<*>?
        } catch (e: Exception) {
            throw DataException("io errer", e)
        }
        // Gson yields null for an empty body, which is a DataException too.
        return parsed ?: throw DataException("body is empty", null)
    }

    /**
     * Errors are passed on unchanged.
     */
    override fun requestFail(request: HttpRequest<*>, e: Exception): Exception = e
}
