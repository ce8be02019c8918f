// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdClicked() {}
}
