// Replacement for RxHttp (rxhttp): awaits the call off the main thread and parses its answer.
package rxhttp

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

interface Await<T> {
    suspend fun await(): T
}

fun <T> RxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    // Cancelling the coroutine leaves this blocking call running; RxHttp's await cancels the call.
    override suspend fun await(): T = withContext(Dispatchers.IO) { newCall().execute().use { parser.onParse(it) } }
}

inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(object : TypeToken<T>() {}.type))
