/*
 * Keeps a queue of ready news native ad views and fills a layout from it. preloadAd asks the
 * shared native loader for an ad only when the news SDK has an ad listener, no load for that unit
 * is already running, the unit id is not "-1", consent allows ads and an app instance exists. The
 * loaded result is handed to a NewsAdLoadListener. showAd clears the layout, takes the oldest
 * queued view and starts another preload once the queue is empty.
 */
package com.Norviren

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.base.app.op.AdmobLoader_News_NAT
import com.base.app.op.IAdLoader
import com.base.app.op.UMPControl
import com.taltador.yipro.weather.KVManager.WBYKVADManager
import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.util.ADUtils.BuddySceneName
import com.zaldafen.news.op.NewsSdk

object NewsAdManager {
    /**
     * Views waiting to be shown, taken from index 0 by showAd; a null entry is removed from the
     * queue but nothing is displayed for it.
     */
    val cachedAdViews = ArrayList<View?>()
    fun preloadAd() {
        if (NewsSdk.adListener != null) {
            val adUnitId = WBYKVADManager.getNewsNativeId()
            val sceneName = BuddySceneName.NEWS_NATIVE.id
            val loader: IAdLoader = AdmobLoader_News_NAT.instance
            val loadingMap = loader.loadingMap
            // Returns early while the loader marks this unit id as loading, so repeated calls
            // don't stack requests for the same unit.
            if (loadingMap[adUnitId] != null && loadingMap[adUnitId] == true) {
                return
            }
            if (adUnitId == "-1") {
                return
            }
            if (!UMPControl.canRequestAds()) {
                return
            }
            var activity = NewsSdk.app
            if (activity != null) {
                val listener = NewsAdLoadListener(activity, adUnitId, sceneName)
                loader.loadAd(activity, adUnitId, sceneName, 2, 1, 1, null, false, true, false) {
                    listener.onAdLoaded(it)
                }
            }
        }
    }

    fun showAd(adLayout: FrameLayout, isPermium: Boolean) {
        if (!isPermium) {
            showAd(adLayout, true)
        }
        adLayout.removeAllViews()
        // With nothing queued, the layout stays empty and a load is started for a later call.
        if (cachedAdViews.isEmpty()) {
            preloadAd()
            return
        }
        // A hidden layout doesn't use up a queued view.
        if (adLayout.visibility != View.VISIBLE) {
            return
        }
        val view = cachedAdViews.removeAt(0)
        if (view != null) {
            view.let {
                // A view can have only one parent, so it is first detached from any earlier
                // container; a failure during that step is ignored.
                kotlin.runCatching {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
            adLayout.addView(view)
        }
        // Refills the queue as soon as the last view has been taken.
        if (cachedAdViews.size == 0) {
            preloadAd()
        }
        if (NewsSdk.adListener != null) {
            StringFog.decrypt(byteArrayOf(10, 86, 84, 95, 83))
        }
    }
}
