// Replacement for RxHttp (rxhttp): reads a successful response's JSON body as the given type.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type

object SmartParser {
    @JvmStatic
    fun <T> wrap(type: Type): Parser<T> = Parser { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        Gson().fromJson(response.body!!.string(), type)
    }
}
