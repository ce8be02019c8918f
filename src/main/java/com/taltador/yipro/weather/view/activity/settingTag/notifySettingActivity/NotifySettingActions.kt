/*
 * Runs one of many settings callbacks through a single Function1, choosing the branch by the
 * actionId fixed at construction, so one class can stand in for many different lambdas. Cases 0 to
 * 6 store a notification toggle in WBYKVManager, and cases 7 to 9 store a chosen unit id and flag
 * the settings as changed. Case 10 opens a share chooser, cases 11 and 12 paint gradient overlays
 * in Compose draw scopes, and cases 13 to 16 copy news lists into shared caches. The remaining
 * cases return a converted or passed-through value. Each case casts value to the type it expects,
 * so every caller must pair its actionId with the matching argument type or the cast throws.
 */
package com.taltador.yipro.weather.view.activity.settingTag.notifySettingActivity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.Norviren.TopNewsCache
import com.Norviren.DataFormatter
import com.base.app.op.GSDK
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.KVManager.WBYKVManager
import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.buddyModel.vo.UnitItemVo
import com.taltador.yipro.weather.helper.launchIntent
import com.taltador.yipro.weather.util.dataEncode.encodeText
import com.taltador.yipro.weather.util.string.stringOf
import com.taltador.yipro.weather.view.theme.GradientEndColor
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.JsonParsers
import kotlin.collections.ArraysKt
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1

/**
 * actionId is a val read on each invoke, so an instance always runs the same branch; ids outside 0
 * to 21 reach the else branch, which throws.
 */
class NotifySettingActions(val actionId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                // The cast runs before anything is stored, so a null or non-Boolean value throws
                // and leaves the setting untouched.
                val enabled = value as Boolean
                WBYKVManager.notifyEnabled = enabled
                // Only switching the option off logs an event, while switching it on just saves
                // the flag; cases 1 to 6 repeat this pattern for their own flags.
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            1 -> {
                val enabled = value as Boolean
                WBYKVManager.notifySound = enabled
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            2 -> {
                val enabled = value as Boolean
                WBYKVManager.notifyVibrate = enabled
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            3 -> {
                val enabled = value as Boolean
                WBYKVManager.notifyBanner = enabled
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            4 -> {
                val enabled = value as Boolean
                WBYKVManager.notifyLock = enabled
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            5 -> {
                val enabled = value as Boolean
                WBYKVManager.notifyRepeat = enabled
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            6 -> {
                val enabled = value as Boolean
                WBYKVManager.notifyDaily = enabled
                if (!enabled) {
                    GSDK.logEvent(
                        encodeText(StringFog.decrypt(byteArrayOf())),
                        Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                    )
                }
                return Unit
            }
            7 -> {
                // Only the item's id is kept; nothing else from the UnitItemVo is written.
                val item = value as UnitItemVo
                val km = WBYKVManager
                km.tempUnit = item.id
                // The change flag is set after the unit id is stored, and unlike the toggles the
                // event here is logged on every selection, whatever value was chosen.
                km.markChanged(true)
                GSDK.logEvent(
                    encodeText(StringFog.decrypt(byteArrayOf())),
                    Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                )
                return Unit
            }
            8 -> {
                val item = value as UnitItemVo
                val km = WBYKVManager
                km.windUnit = item.id
                km.markChanged(true)
                GSDK.logEvent(
                    encodeText(StringFog.decrypt(byteArrayOf())),
                    Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                )
                return Unit
            }
            9 -> {
                val item = value as UnitItemVo
                val km = WBYKVManager
                km.pressureUnit = item.id
                km.markChanged(true)
                GSDK.logEvent(
                    encodeText(StringFog.decrypt(byteArrayOf())),
                    Pair(encodeText(StringFog.decrypt(byteArrayOf())), StringFog.decrypt(byteArrayOf()))
                )
                return Unit
            }
            10 -> {
                // The Uri is not read here but attached whole as an extra on the share intent.
                val uri = value as Uri
                StringFog.decrypt(byteArrayOf())
                val shareIntent = Intent()
                shareIntent.action = StringFog.decrypt(byteArrayOf())
                shareIntent.type = StringFog.decrypt(byteArrayOf())
                shareIntent.putExtra(StringFog.decrypt(byteArrayOf()), uri)
                // createChooser makes the system show an app picker titled with the app name
                // rather than going straight to one handler.
                val chooser = Intent.createChooser(shareIntent, stringOf(R.string.app_name))
                launchIntent(chooser)
                return Unit
            }
            11 -> {
                val scope = value as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // Drawing the content first puts the gradient on top of the composable's own
                // pixels rather than beneath them.
                scope.drawContent()

                // For a height of 500 the gradient runs from y = 200, where it is transparent, to
                // y = 400, where it is full GradientEndColor; verticalGradient clamps by default,
                // so the top 40% stays clear and the bottom 20% is solid.
                val size = scope.size.height * 0.8f
                val offset = scope.size.height * 0.4f
                scope.drawRect(
                    brush = androidx.compose.ui.graphics.Brush.verticalGradient(
                        colors = listOf(
                            androidx.compose.ui.graphics.Color.Transparent,
                            GradientEndColor.copy(alpha = 1f)
                        ),
                        startY = offset,
                        endY = size
                    )
                )
                return Unit
            }
            12 -> {
                // This scope gets no drawContent call, so only the gradient rect is painted.
                val scope = value as androidx.compose.ui.graphics.drawscope.DrawScope
                // gradient from transparent to the theme colour, clamped at the edges
                val brush = androidx.compose.ui.graphics.Brush.linearGradient(
                    colors = listOf(
                        androidx.compose.ui.graphics.Color.Transparent,
                        GradientEndColor.copy(alpha = 1f)
                    ),
                    start = androidx.compose.ui.geometry.Offset(0f, 0f),
                    end = androidx.compose.ui.geometry.Offset(0f, scope.size.height),
                    tileMode = androidx.compose.ui.graphics.TileMode.Clamp
                )
                // With no size given, drawRect fills the whole scope, and because the gradient
                // spans the full height it goes from transparent at y = 0 to opaque at the bottom
                // edge.
                scope.drawRect(brush = brush)
                return Unit
            }
            13 -> {
                val list = value as List<*>?
                val obj = com.zaldafen.news.op.NewsSdk
                // A null list is ignored and the cached items stay as they were.
                if (list != null) {
                    val shownIds = DataFormatter.shownIds
                    val filtered = DataFormatter.filterItems(list)
                    // The emptiness check looks at the unfiltered list, so a non-empty input whose
                    // items are all filtered out still clears the cache and leaves it empty.
                    if (list.isNotEmpty()) {
                        val cached = com.zaldafen.news.op.NewsSdk.cachedItems
                        // Clearing before addAll replaces the cache contents instead of appending
                        // to them.
                        cached.clear()
                        cached.addAll(filtered)
                    }
                }
                return Unit
            }
            14 -> {
                // the activity callback has nothing to do
                value as Activity
                return Unit
            }
            15 -> {
                // This cast is non-nullable, so a null value throws here, unlike cases 13 and 16.
                val list = value as List<*>
                val obj = com.zaldafen.news.op.NewsSdk
                // An empty list keeps the previous itemsList, while a non-empty one replaces it
                // entirely.
                if (list.isNotEmpty()) {
                    val items = com.zaldafen.news.op.NewsSdk.itemsList
                    items.clear()
                    items.addAll(list)
                }
                return Unit
            }
            16 -> {
                // A null list skips the update; otherwise the list passes through
                // CollectionsKt.UpobP before TopNewsCache.updateItems is called with false.
                val items = value as List<*>?
                if (items != null) TopNewsCache.updateItems(CollectionsKt.UpobP(items), false)
                return Unit
            }
            // Cases 17 to 22 return a real value instead of Unit, so callers using these ids read
            // the result; 17 and 18 hand value straight to the JsonParser and JsonParsers helpers.
            17 -> return JsonParser.obUOU(value)
            18 -> return JsonParsers.Ooooo(value)
            19 -> {
                val seq = value as kotlin.sequences.Sequence<*>
                // Each call returns a new iterator, and the sequence itself is not stepped through
                // here.
                return seq.iterator()
            }
            // The input comes back unchanged.
            20 -> return value
            // Returns a Boolean that is true only when value is null.
            21 -> return (value == null)
            else -> {
                // Any unlisted actionId ends in a NullPointerException after the ArraysKt.OOPpo
                // call, so no value is ever returned from this branch.
                ArraysKt.OOPpo(null, value)
                throw NullPointerException()
            }
        }
    }
}
