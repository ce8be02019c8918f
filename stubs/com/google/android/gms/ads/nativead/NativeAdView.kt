// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the layout root that a native ad is bound into;
// a tap on it or on a registered asset view is the ad's click.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    var nativeAd: NativeAd? = null
        private set

    /**
     * Only clicks are wired here; the SDK also tracks that the bound ad was shown and calls
     * onAdImpression.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        val click = OnClickListener { ad.listener?.onAdClicked() }
        listOf(this, mediaView, headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView)
            .forEach { it?.setOnClickListener(click) }
    }
}
