/*
 * Reads the ad settings from the key-value store on every access. The unit falls back to the
 * resource value and then to "-1", and adType falls back to -1.
 */
package com.taltador.yipro.weather.KVManager

import app.news.base.KvUtils
import com.blankj.utilcode.util.Utils
import com.taltador.saioy.proweat.R

/** The ad settings on the key-value store; the news native unit defaults to the settings' one. */
object WBYKVADManager {
    val instance get() = this

    val adUnitId: String
        get() = KvUtils.getString("KEY_NEWS_NATIVE_ID", Utils.getApp().getString(R.string.news_native_unit)) ?: "-1"

    fun getAdId(): String? = adUnitId

    fun adType(): Int = KvUtils.getInt("KEY_AD_TYPE") ?: -1
}
