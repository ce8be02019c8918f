/*
 * Fills the news module's banner slot: bannerSize reports the standard banner's width and height,
 * and loadBanner puts a new banner view in the container and requests an ad for it.
 */
package com.base.app.op

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.taltador.saioy.proweat.R
import com.zaldafen.news.op.NewsSdk

/** The news screen's bottom banner: an AdMob banner, once consent allows ads. */
object AdmobBanner : NewsSdk.AdProvider {
    override fun bannerSize(): List<Int> = listOf(AdSize.BANNER.width, AdSize.BANNER.height)

    override fun loadBanner(activity: Activity, container: FrameLayout) {
        // Without consent the container is left as it was, whether empty or holding an earlier
        // banner.
        if (!UMPControl.isConsentReady()) return
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.adUnitId = activity.getString(R.string.news_banner_unit)
        container.removeAllViews()
        container.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }
}
