package com.base.app.op

import android.content.Context
import android.widget.FrameLayout
import app.news.base.NewsAdManager

/** The ad SDK's entry for the in-feed slots, when the app sets one up: it serves them through the news ad manager. */
object GSDK {
    fun isEnabled(adType: Int): Boolean = UMPControl.isConsentReady()

    fun showNativeAd(
        context: Context, sceneId: Int, adType: Int, container: FrameLayout, width: Long, aLayout: Int, tLayout: Int,
        done: () -> Unit
    ) {
        NewsAdManager.showAd(container)
        done()
    }
}
