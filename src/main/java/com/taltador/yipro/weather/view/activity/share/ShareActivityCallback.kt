/*
 * Runs one of three behaviours, picked by the integer type, as a one-argument function. Type 0
 * adds forecast rows to a LazyListScope from a captured DayWeatherContent. Type 1 takes a string
 * for a captured ViewShotShareActivity: it either goes back or opens the string as a URL, then
 * finishes the activity. Any other type passes an empty string to a captured String callback. What
 * captured must hold depends on type, so a wrong pairing fails with a cast exception, and the
 * result is always Unit.
 */
package com.taltador.yipro.weather.view.activity.share

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.helper.goBack
import com.taltador.yipro.weather.helper.openUrl
import com.taltador.yipro.weather.net.weatherContent.DayWeatherContent

class ShareActivityCallback(
    val captured: Any?,
    val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                val scope = p as LazyListScope
                val forecast = captured as DayWeatherContent?
                // One list item for each of the first five forecast days
                forecast?.daily?.items?.take(5)?.forEach { nextDay ->
                    scope.item {
                        val time = nextDay.time
                        // A day with no time gets an empty label rather than "null".
                        val day = time?.toString() ?: ""
                        androidx.compose.material3.Text(day, color = androidx.compose.ui.graphics.Color.White, fontSize = 14.sp)
                        // A missing temperature shows as "--°" in place of a number.
                        val tempText = (nextDay.temperature?.toInt()?.toString() ?: "--") + "°"
                        androidx.compose.material3.Text(tempText, color = androidx.compose.ui.graphics.Color.White, fontSize = 15.sp, fontWeight = FontWeight(600))
                    }
                }
            }
            1 -> {
                val arg = p as String
                val activity = captured as ViewShotShareActivity
                // Both branches finish the activity; only the step before finishing depends on
                // whether arg equals the decoded string.
                if (arg == StringFog.decrypt(byteArrayOf())) {
                    goBack()
                    activity.finish()
                } else {
                    openUrl(arg)
                    activity.finish()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cb = captured as Function1<String, Any?>
                cb.invoke("")
            }
        }
        return Unit
    }
}
