/*
 * Turns a raw OkHttp response into the type the caller asked for. A Response is returned
 * untouched, even on HTTP errors. Every other type needs a 2xx status, after which headers, body,
 * bytes, stream, Bitmap or text are returned as they are, and anything else is parsed from JSON as
 * an ApiResponse. Failures surface as EasyHttp exceptions, which requestFail passes on unchanged.
 */
package welnolor.Solupple.texteigh.compacomet

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.DataException
import com.hjq.http.exception.NullBodyException
import com.hjq.http.exception.ResponseException
import com.hjq.http.request.HttpRequest
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseHandler : IRequestHandler {

    @Throws(DataException::class, NullBodyException::class, ResponseException::class, IOException::class)
    override fun requestSucceed(httpRequest: HttpRequest<*>, response: Response, type: Type): Any {

        if (Response::class.java == type) {
            return response
        }
        // Non-2xx statuses throw with the code and message joined without a separator: 404 and Not
        // Found give 404Not Found.
        if (!response.isSuccessful) {
            throw ResponseException(
                String.format("%s%s", response.code, response.message),
                response
            )
        }
        if (Headers::class.java == type) {
            return response.headers
        }
        val body: ResponseBody = response.body ?: throw NullBodyException("body is null")
        if (ResponseBody::class.java == type) {
            return body
        }
        // Only a generic array whose component is Byte returns raw bytes. Any other array type
        // falls through to text parsing.
        if (type is GenericArrayType) {
            val componentType: Type? = type.genericComponentType
            if (Byte::class.java == componentType) {
                return body.bytes()
            }
        }
        if (InputStream::class.java == type) {
            return body.byteStream()
        }

        if (Bitmap::class.java == type) {
            return BitmapFactory.decodeStream(body.byteStream())
        }
        val text: String = try {
            body.string()
        } catch (e: IOException) {
            throw DataException("io errer", e)
        }
        EasyLog.printJson(httpRequest, text)
        if (String::class.java == type) {
            return text
        }
        val apiResponse: ApiResponse<*>? = try {
            // The requested type must deserialize to an ApiResponse. A JSON mismatch or a failed
            // cast becomes a DataException.
            Gson().fromJson<Any>(text, type) as ApiResponse<*>?
        } catch (e: java.lang.Exception) {
            throw DataException("io errer", e)
        }
        // Gson returns null for empty text, and that case is reported as an empty body.
        return apiResponse ?: throw DataException("body is empty", null)
    }

    override fun requestFail(httpRequest: HttpRequest<*>, e: java.lang.Exception): java.lang.Exception {
        return e
    }
}
