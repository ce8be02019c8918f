/*
 * Gates a timed ad step and reports its outcome through onResult. Branch 0 checks whether enough
 * time has passed since the last show and whether a placement is ready. Any other branch takes a
 * Boolean shown result, forwards it, and logs a tracking event when it is false. onAllowed is only
 * ever called with true.
 */
package com.taltador.yipro.weather.view.activity.humidityCondition

import android.os.Handler
import android.os.Looper
import com.base.app.op.GSDK
import com.taltador.yipro.weather.KVManager.WBYKVADManager
import com.taltador.yipro.weather.KVManager.WBYKVManager
import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.util.dataEncode.encodeData
import com.taltador.yipro.weather.view.activity.firstAddCity.DelayedAction

class HumidityConditionHandler(
    private val branch: Int,
    private val onResult: (Any?) -> Any?,
    private val onAllowed: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val configKey = value as String
                val nowMs = System.currentTimeMillis()
                val lastMs = WBYKVManager.lastShowTime()
                val intervalSec = WBYKVManager.showIntervalSeconds()
                // The interval is stored in seconds and the clock is in milliseconds, hence the
                // factor 1000. With a 30 s interval and the last show 10 000 ms ago, 10 000 > 30
                // 000 fails and onResult gets the fixed decrypted value; exact equality fails too.
                if (nowMs - lastMs > intervalSec * 1000) {
                    val adObj = WBYKVADManager.placementKey()
                    if (GSDK.checkPlacement(adObj)) {
                        onResult(StringFog.decrypt(byteArrayOf()))
                    } else {
                        onAllowed(true)
                        // When the placement check fails, onAllowed(true) fires at once, and
                        // onResult is wrapped in DelayedAction with code 3 to run on the main
                        // thread 1980 ms later.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedAction(onResult, 3), 1980L
                        )
                    }
                } else {
                    onResult(StringFog.decrypt(byteArrayOf()))
                }
            }

            else -> {
                // This throws ClassCastException unless the value is a Boolean; onResult receives
                // it before either follow-up runs.
                val isAdShown = value as Boolean
                onResult(isAdShown)
                if (isAdShown) {
                    onAllowed(true)
                } else {
                    // The event name and the parameter name are each decrypted and then passed
                    // through encodeData before being tracked.
                    val adKey = encodeData(StringFog.decrypt(byteArrayOf()))
                    val paramKey = encodeData(StringFog.decrypt(byteArrayOf()))
                    GSDK.trackEvent(
                        adKey,
                        paramKey to StringFog.decrypt(byteArrayOf()),
                    )
                }
            }
        }
    }
}
