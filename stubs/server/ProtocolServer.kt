package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Replacement for the app's servers (news and events), run on a free port of this machine: the protocol both
 * share. A request carries the headers `app_id`, `rts` and `encrypt` (the signed parameters, AES/CBC with the
 * key md5(appId + appKey)[0, 16) as key and IV, Base64); an answer is `{"code", "message", "data"}` with
 * `data` encrypted the same way. A bad `app_id`, an `encrypt` that does not decrypt or a wrong `sign` is refused
 * with HTTP 403.
 */
abstract class ProtocolServer(private val appId: String, private val appKey: String) {
    protected val gson = Gson()
    private val key = md5(appId + appKey).substring(0, 16)
    private var server: HttpServer? = null

    /** Starts on a free port of 127.0.0.1 and returns the host, with a trailing slash. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    /** The answer's data for a path and its query, or null for an unknown path. */
    protected abstract fun answer(path: String, query: Map<String, String>, body: String): Any?

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (!accepts(exchange.requestHeaders.getFirst("app_id"), exchange.requestHeaders.getFirst("encrypt"), body)) {
            reply(exchange, 403, """{"code":"403","message":"sign error"}""")
            return
        }
        val data = answer(path, query, body)
        if (data == null) {
            reply(exchange, 404, """{"code":"404","message":"no such path"}""")
            return
        }
        val answer = JsonObject()
        answer.addProperty("code", "0")
        answer.addProperty("message", "ok")
        answer.addProperty("data", encrypt(gson.toJson(data)))
        reply(exchange, 200, answer.toString())
    }

    /** Whether the request is signed: its app_id, and the sign inside the encrypt header. */
    protected open fun accepts(id: String?, encrypted: String?, body: String): Boolean {
        if (id != appId || encrypted.isNullOrEmpty()) return false
        val params = decryptObject(encrypted) ?: return false
        return signOf(params, "sign") == params["sign"]?.asString
    }

    protected fun decryptObject(text: String): JsonObject? = runCatching { gson.fromJson(decrypt(text), JsonObject::class.java) }.getOrNull()

    /** md5 of the non-empty parameters but signKey, in key order, "k=v&" each, then "key=" and the app key. */
    protected fun signOf(params: JsonObject, signKey: String): String {
        val text = params.keySet().filter { it != signKey }.sorted().map { it to params[it].asString }.filter { it.second.isNotEmpty() }
            .joinToString("") { "${it.first}=${it.second}&" } + "key=" + appKey
        return md5(text)
    }

    private fun reply(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    fun encrypt(text: String): String = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))

    fun decrypt(text: String): String = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)))

    private fun cipher(mode: Int): Cipher {
        val spec = SecretKeySpec(key.toByteArray(), "AES")
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, spec, IvParameterSpec(spec.encoded)) }
    }

    companion object {
        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
