// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads.nativead

import android.net.Uri
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent

class NativeAd(
    val headline: String?, val body: String?, val callToAction: String?, val advertiser: String?,
    internal val listener: AdListener? = null
) {
    /**
     * This is always null here; the SDK gives the ad's icon image when the ad has one.
     */
    val icon: Image? = null
    val mediaContent: MediaContent = MediaContent()

    class Image(val uri: Uri?)
}
