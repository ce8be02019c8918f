// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a load delivers, on the main thread, the
// asked number of native ads made from the unit id, then onAdLoaded; a tap on an ad's view goes to the load's
// onAdClicked.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val unitId: String, private val onAd: (NativeAd) -> Unit, private val listener: AdListener?) {
    /**
     * The request is ignored and the load never fails, so onAdFailedToLoad is never called here;
     * the SDK loads over the network and can fail.
     */
    fun loadAds(request: AdRequest, count: Int) {
        Handler(Looper.getMainLooper()).post {
            for (i in 1..count) {
                onAd(NativeAd("Sponsored $unitId", "An ad of unit $unitId", "Open", "Advertiser", listener))
                listener?.onAdLoaded()
            }
        }
    }

    class Builder(context: Context, private val unitId: String) {
        private var onAd: (NativeAd) -> Unit = {}
        private var listener: AdListener? = null

        fun forNativeAd(onAd: (NativeAd) -> Unit) = apply { this.onAd = onAd }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(unitId, onAd, listener)
    }
}
