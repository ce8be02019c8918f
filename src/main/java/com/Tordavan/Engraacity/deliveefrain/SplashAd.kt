/*
 * Shows at most one splash-time ad per instance and reports the end of the show through
 * SplashCallback. showAd pauses the timeout animator, drops repeat calls and calls onShowStart. It
 * then either waits out the rest of a 3000 ms window from startTime and lets proceedAfterDelay
 * pick a format, or shows one fixed format at once. Each path chooses AdMob or TopOn from
 * ADSDK.isStrategyEnabled, mode and Congue.shouldBlockAd, and passes ADSDK a SplashAdCallback
 * tagged with a source number. In the timed path, the last-shown type kept by AdManager and the
 * cached ads' bid prices decide the format, and the choice is written back to AdManager.
 */
package com.Tordavan.Engraacity.deliveefrain

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.Tordavan.Engraacity.Necary.EventLogger
import com.Tordavan.Engraacity.exhion.Blontute.Congue
import com.Tordavan.Engraacity.shoype.Accewean
import com.Tordavan.Engraacity.shoype.Strokurate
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

/**
 * Shows one splash-time ad. adType 3 picks between an AdMob app-open and an interstitial ad by
 * bid, adType 2 shows an app-open ad, and any other value shows an interstitial. mode 2 routes to
 * the TopOn unit ids.
 */
class SplashAd(
    val activity: BaseActivity,
    val adType: Int,
    val mode: Int,
    val loadTimeout: Int,
    val admobSplashUnitId: String,
    val thirdTopOnSplashUnitId: String,
    val admobIntUnitId: String,
    val thirdTopOnIntUnitId: String,
    secondTopOnSplashUnitId: String,
    secondTopOnIntUnitId: String,
    val container: FrameLayout?,
    val splashEnabled: Boolean,
    val callback: SplashCallback
) {
    /**
     * While true, showAd only sets deferredClose and returns.
     */
    var isAdShowing = false
    var eventName: String? = null
    /**
     * Sent as the "type" value of the dismissal event.
     */
    var reportType = 0
    /**
     * showAd pauses it when it is running; nothing in this class starts it.
     */
    val timeoutAnimator = ValueAnimator()

    /**
     * Set on the first showAd that gets past the guards and never cleared here, so each instance
     * starts at most one ad.
     */
    var isAdRequested: Boolean = false
    /**
     * Used only by adType 3 to size the remaining splash wait. Left at 0, the elapsed time is the
     * whole epoch time, so the ad starts at once.
     */
    var startTime: Long = 0
    var retryCount: Int = 0
    /**
     * Set to true by showAd when it is called while an ad is on screen.
     */
    var deferredClose = false
    var closeCount: Int = 0
    var adInfo: String? = ""

    // Reads the bid price reported for a cached AdMob ad, 0 when unknown
    private fun getBidPrice(ad: Any?): Long {
        // A missing cached ad counts as price 0, so it loses any comparison with a priced ad.
        if (ad == null) return 0L
        // A null dump also gives 0. Otherwise the dump is serialized with Gson and
        // AdManager.parseRevenue reads the price from that JSON.
        val info = AdInfoDump.dump(0, ad) ?: return 0L
        val json = Gson().toJson(info)
        return AdManager.parseRevenue(json)
    }

    private fun reportBidResult(format: String, bidOpen: Long, bidInterstitial: Long) {
        // Only non-zero prices are sent. When both are 0, no event is logged at all.
        if (bidOpen != 0L && bidInterstitial != 0L) {
            // format "1" is sent when the interstitial was chosen and "5" when the app-open ad
            // was, the same codes then stored by setLastShownType.
            EventLogger.trackEvent(
                Accewean.decode("mhvaifeahe"),
                Accewean.decodeKey("iespgyjtf_idpa") to format,
                Accewean.decodeKey("e1zenpdyrt") to bidOpen.toString(),
                Accewean.decodeKey("r3dedpxynt") to bidInterstitial.toString()
            )
        } else if (bidOpen != 0L) {
            EventLogger.trackEvent(
                Accewean.decode("mhvaifeahe"),
                Accewean.decodeKey("iespgyjtf_idpa") to format,
                Accewean.decodeKey("e1zenpdyrt") to bidOpen.toString()
            )
        } else if (bidInterstitial != 0L) {
            EventLogger.trackEvent(
                Accewean.decode("mhvaifeahe"),
                Accewean.decodeKey("iespgyjtf_idpa") to format,
                Accewean.decodeKey("r3dedpxynt") to bidInterstitial.toString()
            )
        }
    }

    // Chooses between the AdMob app-open and interstitial ad once the splash delay is over
    private fun proceedAfterDelay() {
        // Every ad from this path reports through the callback with source 5.
        val mixCallback = SplashAdCallback(this, 5)
        // With the strategy on, AdMob is used only when mode is not 2 and shouldBlockAd(5, mode)
        // is false. Otherwise the TopOn splash is shown, with no bid and no change to the stored
        // type.
        if (com.base.app.op.ADSDK.isStrategyEnabled) {
            val shouldBlock = com.Tordavan.Engraacity.exhion.Blontute.Congue.shouldBlockAd(5, mode)
            val useAdmob = !shouldBlock && mode != 2
            if (useAdmob) {
                com.base.app.op.AdManager.restoreState()
                val status = com.base.app.op.AdManager.getLastShownType()
                // A stored 1 always means app-open next, without any bid comparison. A stored 5
                // always means interstitial next.
                if (status != 1) {
                    if (status == 5) {
                        com.base.app.op.ADSDK.showAdmobInterstitial(
                            activity,
                            admobIntUnitId,
                            loadTimeout,
                            mixCallback
                        )
                    } else {
                        // Both ads are read from the loaders' caches by unit id, without loading
                        // anything; an absent entry gives null and price 0.
                        val openAd = com.base.app.op.AdmobLoader_SPLASH.instance.adCache.get(admobSplashUnitId) as AppOpenAd?
                        val bidOpen = getBidPrice(openAd)
                        val interstitialAd = com.base.app.op.AdmobLoader_INT.instance.adCache.get(admobIntUnitId) as InterstitialAd?
                        val bidInterstitial = getBidPrice(interstitialAd)
                        // A tie goes to the interstitial only if one is cached. For example,
                        // bidOpen 0, bidInterstitial 0 and no cached interstitial shows the
                        // app-open ad.
                        if (bidOpen <= bidInterstitial && interstitialAd != null) {
                            com.base.app.op.ADSDK.showAdmobInterstitial(
                                activity,
                                admobIntUnitId,
                                loadTimeout,
                                mixCallback
                            )
                            // For example, bidOpen 120 against a cached interstitial at 150 lands
                            // here and reports format "1" with both prices sent.
                            reportBidResult("1", bidOpen, bidInterstitial)
                            // Storing last-shown 1 makes the next call take the status-1 branch,
                            // which shows the app-open ad. Storing 5 makes the next call show the
                            // interstitial, so the two formats alternate after one bid round.
                            com.base.app.op.AdManager.setNextType(5)
                            com.base.app.op.AdManager.setLastShownType(1)
                        } else {
                            com.base.app.op.ADSDK.showAdmobSplash(
                                activity,
                                admobSplashUnitId,
                                loadTimeout,
                                container,
                                mixCallback
                            )
                            // Reached when the app-open bid is strictly higher or no interstitial
                            // is cached; for example, 200 against 150 reports "5".
                            reportBidResult("5", bidOpen, bidInterstitial)
                            com.base.app.op.AdManager.setNextType(1)
                            com.base.app.op.AdManager.setLastShownType(5)
                        }
                    }
                } else {
                    // Status 1 shows the app-open ad without reading bids or rewriting the stored
                    // type.
                    com.base.app.op.ADSDK.showAdmobSplash(
                        activity,
                        admobSplashUnitId,
                        loadTimeout,
                        container,
                        mixCallback
                    )
                }
            } else {
                com.base.app.op.ADSDK.showTopOnSplash(
                    activity,
                    thirdTopOnSplashUnitId,
                    loadTimeout,
                    container,
                    mixCallback
                )
            }
        } else {
            // Without the strategy flag, mode 2 alone picks TopOn and shouldBlockAd is not
            // consulted.
            val useTopOn = mode == 2
            if (useTopOn) {
                com.base.app.op.ADSDK.showTopOnSplash(
                    activity,
                    thirdTopOnSplashUnitId,
                    loadTimeout,
                    container,
                    mixCallback
                )
            } else {
                // Uses the same stored-type and bid logic as the strategy branch, with the test
                // written the other way round.
                com.base.app.op.AdManager.restoreState()
                val status = com.base.app.op.AdManager.getLastShownType()
                if (status != 1) {
                    if (status == 5) {
                        com.base.app.op.ADSDK.showAdmobInterstitial(
                            activity,
                            admobIntUnitId,
                            loadTimeout,
                            mixCallback
                        )
                    } else {
                        val openAd = com.base.app.op.AdmobLoader_SPLASH.instance.adCache.get(admobSplashUnitId) as AppOpenAd?
                        val bidOpen = getBidPrice(openAd)
                        val interstitialAd = com.base.app.op.AdmobLoader_INT.instance.adCache.get(admobIntUnitId) as InterstitialAd?
                        val bidInterstitial = getBidPrice(interstitialAd)
                        // As in the strategy branch, the interstitial is shown only if one is
                        // cached; at 0 against 0 with none cached the app-open ad shows.
                        if (bidOpen > bidInterstitial || interstitialAd == null) {
                            com.base.app.op.ADSDK.showAdmobSplash(
                                activity,
                                admobSplashUnitId,
                                loadTimeout,
                                container,
                                mixCallback
                            )
                            reportBidResult("5", bidOpen, bidInterstitial)
                            com.base.app.op.AdManager.setNextType(1)
                            com.base.app.op.AdManager.setLastShownType(5)
                        } else {
                            com.base.app.op.ADSDK.showAdmobInterstitial(
                                activity,
                                admobIntUnitId,
                                loadTimeout,
                                mixCallback
                            )
                            reportBidResult("1", bidOpen, bidInterstitial)
                            com.base.app.op.AdManager.setNextType(5)
                            com.base.app.op.AdManager.setLastShownType(1)
                        }
                    }
                } else {
                    com.base.app.op.ADSDK.showAdmobSplash(
                        activity,
                        admobSplashUnitId,
                        loadTimeout,
                        container,
                        mixCallback
                    )
                }
            }
        }
    }


    /**
     * The animator is paused before any guard, so even a call dropped by isAdShowing or
     * isAdRequested pauses it. adType 3 waits out the splash window and then lets
     * proceedAfterDelay choose; other types show their single format at once.
     */
    fun showAd() {
        val animator = this.timeoutAnimator
        // Pausing the timeout animator is best-effort. A failure is printed and the show still
        // goes ahead.
        try {
            if (animator.isRunning) {
                animator.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A show that arrives while an ad is on screen is turned into a deferred close rather than
        // a second ad.
        if (isAdShowing) {
            deferredClose = true
            return
        }
        if (isAdRequested) return
        // Set before any show call, so a throw below still blocks later attempts on this instance.
        isAdRequested = true
        // Fires before the ad is chosen, and for adType 3 before the wait starts.
        callback.onShowStart()

        if (adType == 3) {
            val passed = System.currentTimeMillis() - startTime
            // This pads the splash to at least 3000 ms from startTime. For example, 1200 ms
            // elapsed leaves a wait of 1800 ms, and 3500 ms elapsed becomes 0.
            var remaining = 3000 - passed

            // Splash time is already used up: report which AdMob ads are not cached yet
            if (remaining < 0) {
                remaining = 0L
                val adMap = com.base.app.op.AdmobLoader_SPLASH.instance.adCache
                val interstitialCache = com.base.app.op.AdmobLoader_INT.instance.adCache
                // An ad counts as cached when the loader's adCache holds any entry for the unit
                // id.
                val hasOpen = adMap.get(admobSplashUnitId) != null
                val hasInt = interstitialCache.get(admobIntUnitId) != null

                // "5" marks a missing app-open ad and "1" a missing interstitial, the same codes
                // that reportBidResult uses.
                if (!hasOpen) {
                    EventLogger.trackEvent(
                        Accewean.decode("ejgabfgaae"),
                        Accewean.decodeKey("verpzywtk_gdga") to "5"
                    )
                }
                if (!hasInt) {
                    EventLogger.trackEvent(
                        Accewean.decode("ejgabfgaae"),
                        Accewean.decodeKey("verpzywtk_gdga") to "1"
                    )
                }
            }

            // The delay runs on a background dispatcher, so the calling thread is not blocked
            // while the window runs out.
            GlobalScope.launch {
                delay(remaining)
                // The show calls take the activity and the container view, so they are made back
                // on the main thread after the background delay.
                withContext(Dispatchers.Main) {
                    // When remaining was clamped to 0, delay returns at once and the choice is
                    // made immediately.
                    proceedAfterDelay()
                }
            }
        } else {
            Strokurate.config
                .getBoolean("OPEN_DOUBLE_SPLASH_CONFIG", true)
            // Source 0 is used for app-open and 1 for interstitial. The single-format paths report
            // with this source, never 5.
            val callbackImpl = SplashAdCallback(this, if (adType == 2) 0 else 1)
            // In the strategy path, shouldBlockAd or mode 2 moves the same format to TopOn;
            // without the strategy, only mode 2 does.
            if (com.base.app.op.ADSDK.isStrategyEnabled) {
                // The block check is keyed by format: 5 for app-open and 1 for interstitial.
                val shouldBlock = com.Tordavan.Engraacity.exhion.Blontute.Congue.shouldBlockAd(
                    if (adType == 2) 5 else 1,
                    mode
                )
                // For example, mode 1 with no block and adType 2 shows the AdMob app-open ad, and
                // the same call with a block shows the TopOn splash.
                if (mode != 2 && !shouldBlock) {
                    if (adType == 2) {
                        // The AdMob app-open ad gets no container here, while the TopOn splash
                        // below is given the container.
                        com.base.app.op.ADSDK.showAdmobSplash(
                            activity,
                            admobSplashUnitId,
                            loadTimeout,
                            null,
                            callbackImpl
                        )
                    } else {
                        com.base.app.op.ADSDK.showAdmobInterstitial(
                            activity,
                            admobIntUnitId,
                            loadTimeout,
                            callbackImpl
                        )
                    }
                } else if (adType == 2) {
                    com.base.app.op.ADSDK.showTopOnSplash(
                        activity,
                        thirdTopOnSplashUnitId,
                        loadTimeout,
                        container,
                        callbackImpl
                    )
                } else {
                    com.base.app.op.ADSDK.showTopOnInterstitial(
                        activity,
                        thirdTopOnIntUnitId,
                        loadTimeout,
                        callbackImpl
                    )
                }
            } else if (mode == 2) {
                if (adType == 2) {
                    com.base.app.op.ADSDK.showTopOnSplash(
                        activity,
                        thirdTopOnSplashUnitId,
                        loadTimeout,
                        container,
                        callbackImpl
                    )
                } else {
                    // The TopOn interstitial, like the AdMob one, takes no container.
                    com.base.app.op.ADSDK.showTopOnInterstitial(activity, thirdTopOnIntUnitId, loadTimeout, callbackImpl)
                }
            } else if (adType == 2) {
                // Without the strategy, any mode other than 2 uses AdMob, and the app-open ad
                // again gets no container.
                com.base.app.op.ADSDK.showAdmobSplash(activity, admobSplashUnitId, loadTimeout, null, callbackImpl)
            } else {
                com.base.app.op.ADSDK.showAdmobInterstitial(activity, admobIntUnitId, loadTimeout, callbackImpl)
            }
        }
    }

    fun onAdDismissed() {
        // The dismissal event is logged only when eventName is set and not blank. onComplete is
        // always called.
        eventName?.takeIf { it.isNotBlank() }?.let {
            GSDK.logEvent(it, "type" to reportType.toString())
        }
        callback.onComplete()
    }

    /**
     * adType 3 counts as ready when either format is available, since the bid path may show either
     * one; other types check only their own format.
     */
    val isReady: Boolean
        get() = if (adType == 3) {
            AdManager.isSplashReady(mode, admobSplashUnitId, thirdTopOnSplashUnitId) ||
                    AdManager.isInterstitialReady(mode, admobIntUnitId, thirdTopOnIntUnitId)
        } else {
            Strokurate.config
                .getBoolean("OPEN_DOUBLE_SPLASH_CONFIG", true)
            if (adType == 2) {
                AdManager.isSplashReady(mode, admobSplashUnitId, thirdTopOnSplashUnitId)
            } else {
                AdManager.isInterstitialReady(mode, admobIntUnitId, thirdTopOnIntUnitId)
            }
        }

}
