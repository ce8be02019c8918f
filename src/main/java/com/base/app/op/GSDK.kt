/*
 * Sends every in-feed request to the news ad manager with only its container, whatever the scene,
 * size or layouts, and runs done as soon as showAd returns rather than when an ad appears.
 */
package com.base.app.op

import android.content.Context
import android.widget.FrameLayout
import app.news.base.NewsAdManager
import com.Tordavan.Engraacity.Necary.EventLogger

/**
 * The ad SDK's entry: the in-feed slots, when the app sets one up, served through the news ad manager; and its
 * events, logged through the app's analytics.
 */
object GSDK {
    fun logEvent(name: String, params: Array<Pair<String, String>>) = EventLogger.logEvent(name, *params)

    fun reportBuddyAction(action: String) = EventLogger.logEvent(action)

    /**
     * Ignores adType, so consent alone decides.
     */
    fun isEnabled(adType: Int): Boolean = UMPControl.isConsentReady()

    fun showNativeAd(
        context: Context, sceneId: Int, adType: Int, container: FrameLayout, width: Long, aLayout: Int, tLayout: Int,
        done: () -> Unit
    ) {
        NewsAdManager.showAd(container)
        done()
    }
}
