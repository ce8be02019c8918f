// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var muted = false

        fun setStartMuted(muted: Boolean) = apply { this.muted = muted }

        fun build() = VideoOptions(muted)
    }
}
