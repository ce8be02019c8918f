/*
 * Chooses and starts the full-screen ad of a splash screen. showAd pauses the progress animation,
 * defers while paused and allows one show per instance. For adType 3 it waits out a three-second
 * minimum from startTime and picks splash or interstitial by TopOn routing, by AdManager's forced
 * state or by cached AdMob prices; other types go to a GSDK loader. Every path passes an
 * AdCallback built from this controller and a code. onSplashClosed sends the stored event and ends
 * with onFinish, and canShowNow answers the same type split from the caches without showing
 * anything.
 */
package welnolor.cosise.Passioscribe

import android.animation.ValueAnimator
import android.widget.FrameLayout

import com.base.app.op.ADSDK
import com.base.app.op.AdInfoDump
import com.base.app.op.AdManager
import com.base.app.op.AdmobLoader_INT
import com.base.app.op.AdmobLoader_SPLASH
import com.base.app.op.GSDK
import com.base.app.op.SplashCallback
import com.taltador.yipro.weather.view.base.BaseActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import welnolor.cosise.Passioscribe.Penssive.Elaborence
import welnolor.cosise.Passioscribe.Penssive.Recipation

/**
 * The AdMob splash and interstitial ids drive the cache checks, the price comparison and the AdMob
 * show calls, while the third TopOn ids go to the TopOn splash and to the GSDK loaders.
 * loadTimeout is passed unchanged to every show and load call, and adContainer, which may be null,
 * is passed only to splash calls.
 */
class SplashAdController(
    val activity: BaseActivity,
    val adType: Int,
    val platform: Int,
    val loadTimeout: Int,

    val admobSplashUnitId: String,
    val thirdTopOnSplashUnitId: String,

    val admobIntUnitId: String,
    val thirdTopOnIntUnitId: String,
    secondTopOnSplashUnitId: String,
    secondTopOnIntUnitId: String,
    val adContainer: FrameLayout?,
    val preloadEnabled: Boolean,
    val splashCallback: SplashCallback
) {

    /**
     * This is the base of the three-second minimum. If it is left at 0, elapsed is the whole epoch
     * time, so there is no wait and the not-ready checks always run.
     */
    var startTime: Long = 0L

    /**
     * Nothing in this class starts or resumes it. showAd only pauses it while it is running, and
     * does so before any other check.
     */
    val progressAnimator = ValueAnimator()
    var tag: String = ""


    /**
     * onSplashClosed sends it as the "type" parameter in decimal. It stays 0 unless something
     * outside this class sets it.
     */
    var eventType = 0
    /**
     * A null or blank value suppresses the closing event but not onFinish.
     */
    var eventName: String? = null
    /**
     * showAd writes it while paused, and this class never reads or clears it.
     */
    var pendingShow = false
    var pendingType = 0
    /**
     * This class only reads it. While it is true, showAd returns before showing is set or onShow
     * is called.
     */
    var paused = false
    var retryCount = 0
    /**
     * It is set before onShow and before any ad is chosen, so a type-3 show that is still inside
     * its delay already counts as the single show.
     */
    var showing = false

    /**
     * On the type-3 path this returns before any ad appears, because the wait and the choice run
     * in a coroutine. The other types call GSDK directly on the caller's thread, with the ad kind
     * fixed by adType alone.
     */
    fun showAd() {

        try {
            // The progress animation is paused before the paused and showing checks, so it stops
            // even when the show is deferred or skipped. Any exception from the animator is only
            // printed.
            if (progressAnimator.isRunning) {
                progressAnimator.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // While paused, the request is only remembered in pendingShow. showing stays false, so a
        // later call can still go through.
        if (paused) {
            pendingShow = true
            return
        }

        // This guards against a second show. Nothing in this class sets showing back to false, so
        // each instance shows at most once.
        if (showing) return
        showing = true
        // onShow fires here, ahead of the delay and before it is known whether any ad is cached.
        splashCallback.onShow()

        // Only adType 3 chooses between splash and interstitial itself. 2 and every other value
        // reach the GSDK branch at the end.
        if (adType == 3) {
            // Keep the splash on screen for at least 3 seconds after startTime
            val elapsed = System.currentTimeMillis() - startTime
            // Example: startTime 1000 and now 2200 gives elapsed 1200, so the wait is 1800 ms.
            // With elapsed 3500 the result is -500, which is clamped to 0 below.
            var delayMs = 3000L - elapsed

            // The not-ready events are logged only when the three-second window has already
            // passed. If the show is still waiting, nothing is logged here.
            if (delayMs < 0) {
                delayMs = 0L

                // Report the ads that are still not cached once the wait is over
                if (!AdmobLoader_SPLASH.instance.isSplashReady(admobSplashUnitId)) {
                    // A missing splash unit is logged with value "5", and the interstitial check
                    // below uses "1".
                    EventTracker
                        .logEvent(
                            Recipation.mapOddCharsToDigits("hjqavfxaae"),
                            Pair(Recipation.extractOddChars("bedpfyhtu_ydza"), "5")
                        )
                }
                // This check does not depend on the one above, so both events can be sent from a
                // single call.
                if (!AdmobLoader_INT.instance.isInterstitialReady(admobIntUnitId)) {
                    EventTracker
                        .logEvent(
                            Recipation.mapOddCharsToDigits("hjqavfxaae"),
                            Pair(Recipation.extractOddChars("bedpfyhtu_ydza"), "1")
                        )
                }

            }
            // The wait runs off the main thread. The show calls then run on Main because they take
            // the activity and the ad container view.
            GlobalScope.launch {
                // GlobalScope is not bound to the activity, so the wait and the show go ahead even
                // if the activity finishes in the meantime.
                delay(delayMs)
                withContext(Dispatchers.Main) {

                    // Callback code 5 marks the combined splash-or-interstitial path. The
                    // single-type loads below use 0 for splash and 1 for interstitial.
                    val call = AdCallback(this@SplashAdController, 5)

                    // Every path inside this branch returns, so the code after it runs only when
                    // TopOn is disabled.
                    if (ADSDK.isTopOnEnabled) {

                        // For these platforms the TopOn splash unit is shown directly, and no
                        // AdMob price comparison is made.
                        if (Stufough.matches(5, platform) || platform == 2) {
                            // This path reads no AdManager state and leaves the last type and
                            // source records as they were.
                            ADSDK.showTopOnSplash(loadTimeout, activity, adContainer, thirdTopOnSplashUnitId, call)
                            return@withContext
                        }
                        // reset runs before currentState is read. State 5 forces the interstitial,
                        // state 1 forces the splash, and any other value falls to the price
                        // comparison.
                        AdManager.reset()

                        when (AdManager.currentState()) {
                            // The forced choices log no price event and do not call setLastType or
                            // setLastSource, unlike the comparison in the else branch.
                            5 -> {
                                ADSDK.showInterstitialAd(activity, admobIntUnitId, loadTimeout, call)
                                return@withContext
                            }
                            1 -> {
                                ADSDK.showSplashAd(activity, admobSplashUnitId, loadTimeout, adContainer, call)
                                return@withContext
                            }
                            // No preferred ad type: show the cached AdMob ad with the higher price
                            else -> {
                                // The cache entry is cast to AppOpenAd. A missing entry gives
                                // null, which skips getAdInfo, and an entry of another type would
                                // make the cast throw ClassCastException.
                                val ad_a = AdmobLoader_SPLASH.instance.adCache[admobSplashUnitId] as AppOpenAd?
                                val info1 = if (ad_a != null) AdInfoDump.getAdInfo(0, ad_a) else null
                                // A missing ad and an unparsed price both yield 0, so 0 means "no
                                // known price" in the comparison and the logging below.
                                val price1 = if (info1 != null) AdManager.parsePrice(Gson().toJson(info1)) else 0L

                                val ad_int_a = AdmobLoader_INT.instance.adCache[admobIntUnitId] as InterstitialAd?
                                val info2 = if (ad_int_a != null) AdInfoDump.getAdInfo(0, ad_int_a) else null
                                // Both prices take the same route: the getAdInfo result is
                                // serialized to JSON with Gson and that text goes to parsePrice,
                                // so the two numbers share parsePrice's unit.
                                val price2 = if (info2 != null) AdManager.parsePrice(Gson().toJson(info2)) else 0L

                                // Ties go to the interstitial only when one is actually cached. If
                                // no interstitial is cached, price2 is 0 and the splash is shown
                                // even when price1 is also 0.
                                if (price1 <= price2 && ad_int_a != null) {
                                    ADSDK.showInterstitialAd(activity, admobIntUnitId, loadTimeout, call)
                                    // Only the nonzero prices are attached to the event. When both
                                    // are 0, no event is logged.
                                    if (price1 != 0L && price2 != 0L) {
                                        // Example: price1 80 and price2 120 send value "1" with
                                        // both prices. price1 0 and price2 120 send only the
                                        // price2 parameter.
                                        EventTracker.logEvent(
                                            Recipation.mapOddCharsToDigits("chpaifuawe"),
                                            Pair(Recipation.extractOddChars("qebpuytta_idla"), "1"),
                                            Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString()),
                                            Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                        )
                                    } else if (price1 != 0L) {
                                        EventTracker.logEvent(
                                            Recipation.mapOddCharsToDigits("chpaifuawe"),
                                            Pair(Recipation.extractOddChars("qebpuytta_idla"), "1"),
                                            Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString())
                                        )
                                    } else if (price2 != 0L) {
                                        EventTracker.logEvent(
                                            Recipation.mapOddCharsToDigits("chpaifuawe"),
                                            Pair(Recipation.extractOddChars("qebpuytta_idla"), "1"),
                                            Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                        )
                                    }
                                    // Records the interstitial as type 5 with source 1. The splash
                                    // branch records the mirror pair, 1 and 5.
                                    AdManager.setLastType(5)
                                    AdManager.setLastSource(1)

                                } else {
                                    // The splash is shown here even when its own cache entry is
                                    // missing, because this branch is the fallback of the
                                    // interstitial test.
                                    ADSDK.showSplashAd(activity, admobSplashUnitId, loadTimeout, adContainer, call)
                                    // Value "5" marks this splash choice, against "1" in the
                                    // interstitial branch. Which prices are attached follows the
                                    // same nonzero rule.
                                    if (price1 != 0L && price2 != 0L) {
                                        EventTracker.logEvent(
                                            Recipation.mapOddCharsToDigits("chpaifuawe"),
                                            Pair(Recipation.extractOddChars("qebpuytta_idla"), "5"),
                                            Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString()),
                                            Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                        )
                                    } else if (price1 != 0L) {
                                        EventTracker
                                            .logEvent(
                                                Recipation.mapOddCharsToDigits("chpaifuawe"),
                                                Pair(Recipation.extractOddChars("qebpuytta_idla"), "5"),
                                                Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString())
                                            )
                                    } else if (price2 != 0L) {
                                        EventTracker.logEvent(
                                            Recipation.mapOddCharsToDigits("chpaifuawe"),
                                            Pair(Recipation.extractOddChars("qebpuytta_idla"), "5"),
                                            Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                        )
                                    }
                                    AdManager.setLastType(1)
                                    AdManager.setLastSource(5)
                                }
                                return@withContext
                            }
                        }
                    }

                    // With TopOn disabled, only platform 2 is routed to the TopOn splash. The
                    // Stufough check is not applied here.
                    if (platform == 2) {
                        // This uses the same third TopOn splash unit and callback as the enabled
                        // branch, and it also skips the last type and source records.
                        ADSDK.showTopOnSplash(loadTimeout, activity, adContainer, thirdTopOnSplashUnitId, call)
                        return@withContext
                    }

                    // Same reset-then-read order as the TopOn-enabled branch. The price comparison
                    // below breaks ties the other way.
                    AdManager.reset()

                    when (AdManager.currentState()) {

                        // As in the enabled branch, the forced choices skip the price lookup, the
                        // event and the last type and source records.
                        5 -> {
                            ADSDK.showInterstitialAd(activity, admobIntUnitId, loadTimeout, call)
                            return@withContext
                        }
                        1 -> {
                            ADSDK.showSplashAd(activity, admobSplashUnitId, loadTimeout, adContainer, call)
                            return@withContext
                        }
                        // No preferred ad type: show the cached AdMob ad with the higher price
                        else -> {
                            // The lookups and price parsing repeat the enabled branch; only the
                            // comparison below differs.
                            val ad_a = AdmobLoader_SPLASH.instance.adCache[admobSplashUnitId] as AppOpenAd?
                            val info1 = if (ad_a != null) AdInfoDump.getAdInfo(0, ad_a) else null
                            val price1 = if (info1 != null) AdManager.parsePrice(Gson().toJson(info1)) else 0L

                            val ad_int_a = AdmobLoader_INT.instance.adCache[admobIntUnitId] as InterstitialAd?
                            val info2 = if (ad_int_a != null) AdInfoDump.getAdInfo(0, ad_int_a) else null
                            val price2 = if (info2 != null) AdManager.parsePrice(Gson().toJson(info2)) else 0L


                            // The comparison is strict, so equal prices go to the interstitial.
                            // When neither ad is cached, both prices are 0 and the interstitial is
                            // still chosen. This differs from the TopOn-enabled branch, which also
                            // needs a cached interstitial. Example: price1 120 and price2 120
                            // shows the interstitial; price1 121 and price2 120 shows the splash.
                            if (price1 > price2) {
                                ADSDK.showSplashAd(activity, admobSplashUnitId, loadTimeout, adContainer, call)

                                // Example: price1 150 and price2 0 log value "5" with only the
                                // price1 parameter.
                                if (price1 != 0L && price2 != 0L) {
                                    EventTracker.logEvent(
                                        Recipation.mapOddCharsToDigits("chpaifuawe"),
                                        Pair(Recipation.extractOddChars("qebpuytta_idla"), "5"),
                                        Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString()),
                                        Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                    )
                                } else if (price1 != 0L) {
                                    EventTracker.logEvent(
                                        Recipation.mapOddCharsToDigits("chpaifuawe"),
                                        Pair(Recipation.extractOddChars("qebpuytta_idla"), "5"),
                                        Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString())
                                    )
                                } else if (price2 != 0L) {
                                    EventTracker.logEvent(
                                        Recipation.mapOddCharsToDigits("chpaifuawe"),
                                        Pair(Recipation.extractOddChars("qebpuytta_idla"), "5"),
                                        Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                    )
                                }
                                AdManager.setLastType(1)
                                AdManager.setLastSource(5)

                            } else {
                                // This branch is also reached when neither ad is cached. Both
                                // prices are then 0, and the nonzero checks below send no event.
                                ADSDK.showInterstitialAd(
                                    activity,
                                    admobIntUnitId,
                                    loadTimeout,
                                    call
                                )

                                // Example: price1 0 and price2 90 log value "1" with only the
                                // price2 parameter.
                                if (price1 != 0L && price2 != 0L) {
                                    EventTracker.logEvent(
                                        Recipation.mapOddCharsToDigits("chpaifuawe"),
                                        Pair(Recipation.extractOddChars("qebpuytta_idla"), "1"),
                                        Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString()),
                                        Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                    )
                                } else if (price1 != 0L) {
                                    EventTracker.logEvent(
                                        Recipation.mapOddCharsToDigits("chpaifuawe"),
                                        Pair(Recipation.extractOddChars("qebpuytta_idla"), "1"),
                                        Pair(Recipation.extractOddChars("a1nenpqyvt"), price1.toString())
                                    )
                                } else if (price2 != 0L) {
                                    EventTracker.logEvent(
                                        Recipation.mapOddCharsToDigits("chpaifuawe"),
                                        Pair(Recipation.extractOddChars("qebpuytta_idla"), "1"),
                                        Pair(Recipation.extractOddChars("f3zekpuydt"), price2.toString())
                                    )
                                }
                                AdManager.setLastType(5)
                                AdManager.setLastSource(1)
                            }
                            return@withContext
                        }
                    }
                }

            }
        } else {
            Elaborence.getBoolean("OPEN_DOUBLE_SPLASH_CONFIG", true)
            // These paths skip the three-second minimum, the not-ready events and the price
            // comparison. GSDK receives both the AdMob and the third TopOn unit ids along with the
            // platform.
            if (adType == 2) {
                // adType 2 loads and shows through GSDK with callback code 0. Any other non-3
                // value takes the interstitial path with code 1.
                GSDK.loadSplashAd(
                    activity, admobSplashUnitId, thirdTopOnSplashUnitId, loadTimeout,
                    adContainer, platform, true, AdCallback(
                        this@SplashAdController,
                        0
                    )
                )
            } else {
                GSDK.loadInterstitialAd(
                    activity, admobIntUnitId, thirdTopOnIntUnitId, loadTimeout,
                    platform, true, AdCallback(
                        this@SplashAdController,
                        1
                    )
                )
            }
        }
    }

    /**
     * This is the public readiness check. It uses the same adType split as showAd.
     */
    fun canShowNow(): Boolean = isAdReady()


    /** Called once the ad is finally closed */
    fun onSplashClosed() {
        // The field is copied to a local so the null check applies to one value. The event is sent
        // only for a non-blank name, but onFinish is always called.
        val name = eventName
        if (!name.isNullOrBlank()) {
            // The key is the literal "type". For example, eventType 5 sends "5".
            GSDK.trackEvent(name, Pair("type", eventType.toString()))
        }
        // Nothing guards a second call, so each call sends the event again and calls onFinish
        // again.
        splashCallback.onFinish()
    }

    /**
     * This looks only at the caches through AdManager and loads nothing. It ignores paused,
     * showing and the three-second wait, so it can return true while showAd would return without
     * showing.
     */
    private fun isAdReady(): Boolean {
        // Type 3 is ready when either a splash or an interstitial is cached. Type 2 checks only
        // splash, and every other type checks only interstitial.
        return if (adType == 3) {
            // Splash and interstitial combined
            AdManager.hasSplashAd(
                platform,
                admobSplashUnitId,
                thirdTopOnSplashUnitId
            ) || AdManager.hasInterstitialAd(
                platform,
                admobIntUnitId,
                thirdTopOnIntUnitId
            )
        } else {
            Elaborence.getBoolean("OPEN_DOUBLE_SPLASH_CONFIG", true)
            if (adType == 2) {
                AdManager.hasSplashAd(
                    platform,
                    admobSplashUnitId,
                    thirdTopOnSplashUnitId
                )
            } else {
                AdManager.hasInterstitialAd(
                    platform,
                    admobIntUnitId,
                    thirdTopOnIntUnitId
                )
            }
        }
    }

}
