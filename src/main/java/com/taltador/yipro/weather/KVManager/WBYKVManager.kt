/*
 * Stores the location as two floats and reads them back with 0 as the default, so an unset
 * location formats as "0.00, 0.00".
 */
package com.taltador.yipro.weather.KVManager

import app.news.base.KvUtils
import java.util.Locale

/** The weather settings on the key-value store: the stored location and the notification intervals (seconds). */
object WBYKVManager {
    fun setLatitude(latitude: Float) = KvUtils.putValue(latitude, "KEY_LATITUDE")

    fun setLongitude(longitude: Float) = KvUtils.putValue(longitude, "KEY_LONGITUDE")

    /**
     * KvUtils.kv must already be set, or the !! throws.
     */
    fun getLatitude(): Float = KvUtils.kv!!.decodeFloat("KEY_LATITUDE", 0f)

    fun getLongitude(): Float = KvUtils.kv!!.decodeFloat("KEY_LONGITUDE", 0f)

    fun getLocation(): String = String.format(Locale.US, "%.2f, %.2f", getLatitude(), getLongitude())

    /**
     * A missing or negative interval reads as 0.
     */
    fun getNotifyInterval(): Int = KvUtils.getInt("KEY_NOTIFY_INTERVAL")?.takeIf { it >= 0 } ?: 0

    fun getLoopInterval(): Int = KvUtils.getInt("KEY_LOOP_INTERVAL")?.takeIf { it >= 0 } ?: 0
}
