/*
 * Fetches the weather for the stored location and parses it with Gson into the nested holder
 * classes. Both fetches share one client and block the caller until an answer or a failure
 * arrives.
 */
package com.taltador.yipro.weather.util.notifyMedia

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.KVManager.WBYKVManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request

/** The weather the notifications show, from the weather server for the stored location. */
object NotifygetDataUtils {
    class Temperature(val celsius: Double?)
    class WeatherInfo(val weatherText: String?, val weatherCode: Int?)
    class Realtime(val weatherInfo: WeatherInfo?, val temperature: Temperature?)
    class CurrentWeather(val realtime: Realtime?)
    class DailyItem(val min: Temperature, val max: Temperature)
    class DailyList(val items: List<DailyItem>)
    class DayWeather(val dailyList: DailyList)

    object WeatherDataFetcher {
        /**
         * callTimeout caps the whole call, connect and read included, at three seconds.
         */
        private val client = OkHttpClient.Builder().callTimeout(3, TimeUnit.SECONDS).build()

        fun fetchCurrentWeather(): CurrentWeather? = fetch("current", CurrentWeather::class.java)

        fun fetchDayWeather(): DayWeather? = fetch("daily", DayWeather::class.java)

        /** Asks off the main thread and waits; null when the server gives nothing. */
        private fun <T> fetch(kind: String, type: Class<T>): T? = runBlocking(Dispatchers.IO) {
            // A weather.host system property overrides the resource host; the host must end with a
            // slash, because the path is joined straight onto it.
            val host = System.getProperty("weather.host") ?: Utils.getApp().getString(R.string.weather_host)
            val url = "${host}weather/$kind?lat=${WBYKVManager.getLatitude()}&lon=${WBYKVManager.getLongitude()}"
            // Any exception becomes null, timeouts and parse errors included, and so does a
            // non-success status.
            runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use {
                    if (it.isSuccessful) Gson().fromJson(it.body!!.string(), type) else null
                }
            }.getOrNull()
        }
    }
}
