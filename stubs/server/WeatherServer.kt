package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Replacement for the weather server: `weather/current` and `weather/daily` for `lat` and `lon`, answered with the
 * weather of the nearest place of a data file (stubs/data/weather.json).
 */
class WeatherServer(data: File) {
    private val places = Gson().fromJson(data.readText(), JsonArray::class.java).map { it.asJsonObject }
    private var server: HttpServer? = null

    /** Starts on a free port of 127.0.0.1 and returns the host, with a trailing slash. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/weather/") { exchange ->
            exchange.use {
                val query = (it.requestURI.rawQuery ?: "").split("&").filter { p -> "=" in p }
                    .associate { p -> p.substringBefore("=") to p.substringAfter("=").toDoubleOrNull() }
                val place = nearest(query["lat"] ?: 0.0, query["lon"] ?: 0.0)
                val answer = when (it.requestURI.path.substringAfterLast("/")) {
                    "current" -> JsonObject().apply { add("realtime", place["realtime"]) }
                    "daily" -> JsonObject().apply { add("dailyList", JsonObject().apply { add("items", place["daily"]) }) }
                    else -> null
                }
                val bytes = (answer?.toString() ?: "{}").toByteArray()
                it.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    private fun nearest(lat: Double, lon: Double) = places.minBy {
        val dLat = it["lat"].asDouble - lat
        val dLon = it["lon"].asDouble - lon
        dLat * dLat + dLon * dLon
    }
}
