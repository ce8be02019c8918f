/*
 * Holds a queue of ready ad views and shows them one at a time in a container, starting a load
 * whenever the queue runs dry. showAd takes the oldest view from pendingAds, detaches it from any
 * former parent, adds it to the container and reports the show to NewsSdk.adManager. loadAd
 * requests a native ad through AdmobLoader_News_NAT. pendingAds is shared mutable state read by
 * showAd.
 */
package app.news.base

import ads.AdLoadCall

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.base.app.op.ADSDK
import com.base.app.op.AdmobLoader_News_NAT
import com.base.app.op.UMPControl
import com.taltador.yipro.weather.KVManager.WBYKVADManager
import com.taltador.yipro.weather.util.ADUtils.BuddySceneName
import com.taltador.yipro.weather.view.activity.home.main.AdCall
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.SceneEnum

object NewsAdManager {
    val pendingAds = ArrayList<View?>()

    /**
     * Load ad
     */
    fun loadAd() {
        // Loading is skipped when no ad manager is set, when a load for this unit id is in
        // progress, when the id is "-1", when consent is not ready, or when there is no app
        // context.
        if (NewsSdk.adManager == null) return

        val id: String = WBYKVADManager.instance.adUnitId
        val sceneId: Int = BuddySceneName.DEFAULT_SCENE.id

        val indexCalendar = ADSDK.instance
        val loader = AdmobLoader_News_NAT
        val loadingStatus = loader.loadingMap
        // A missing entry or false counts as not loading.
        if (loadingStatus[id] != null && loadingStatus[id] == true) return
        if (id == "-1") return
        if (!UMPControl.isConsentReady()) return

        val coveAct = NewsSdk.appContext ?: return

        val loadCall: AdLoadCall = AdLoadCall(
            AdCall(coveAct, id, sceneId),
            2
        )

        loader.loadAd(
            coveAct,
            id,
            sceneId,
            2,
            1,
            1,
            null,
            false,
            true,
            false,
            loadCall
        )
    }

    /**
     * Show  the ad
     */
    fun showAd(parentView: FrameLayout) {
        val scene: SceneEnum = SceneEnum.FLOW
        // The container is cleared even when no ad is available or it is hidden, so an old ad
        // never stays on screen.
        parentView.removeAllViews()
        val queue = pendingAds
        if (queue.isNotEmpty()) {
            // While the container is hidden, the queue is left as it is and no load starts.
            if (parentView.visibility == View.VISIBLE) {
                val adView = queue.removeAt(0)
                if (adView != null) {
                    // The view must be detached because addView throws if it already has a parent;
                    // runCatching drops any exception from the cast or the removal.
                    runCatching {
                        val parent = adView.parent as ViewGroup?
                        parent?.removeView(adView)
                    }
                    parentView.addView(adView)
                }
                // Taking the last queued view starts a new load. For example, with one view
                // queued, that view is shown and loadAd runs.
                if (queue.size == 0) {
                    loadAd()
                }
                // This is reported even when the dequeued entry was null and nothing was added.
                NewsSdk.adManager?.onAdShown()
            }
        } else {
            loadAd()
        }
    }
}
