/*
 * Each loaded ad passed to invoke is cast to NativeAd, turned into a view using the AdCall's
 * context, unit id and scene id, and appended to NewsAdManager.pendingAds for later use.
 */
package ads

import app.news.base.NewsAdManager
import com.base.app.op.AdmobLoader_News_NAT
import com.google.android.gms.ads.nativead.NativeAd
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.view.activity.home.main.AdCall

/** The load callback of the in-feed ads: binds each loaded ad into its view and queues it for the ad rows. */
class AdLoadCall(private val call: AdCall, private val kind: Int) : (Any) -> Unit {
    override fun invoke(ad: Any) {
        // An argument that is not a NativeAd throws ClassCastException here, before any view is
        // made or queued.
        val view = AdmobLoader_News_NAT.show(ad as NativeAd, call.context, call.unitId, call.sceneId, null, 0L,
            R.layout.layout_native_view, {}, { _, _ -> })
        NewsAdManager.pendingAds.add(view)
    }
}
