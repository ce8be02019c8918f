// Replacement for RxHttp (rxhttp): awaits the call off the main thread and reads its JSON answer as T.
package rxhttp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp

interface Await<T> {
    suspend fun await(): T
}

inline fun <reified T> RxHttp.toAwait(): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        newCall().execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            Gson().fromJson<T>(response.body!!.string(), object : TypeToken<T>() {}.type)
        }
    }
}
