// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor() {
    class Builder {
        /**
         * The options are dropped here, while the SDK's builder keeps them for the loaded ads.
         */
        fun setVideoOptions(options: VideoOptions) = this

        fun build() = NativeAdOptions()
    }
}
