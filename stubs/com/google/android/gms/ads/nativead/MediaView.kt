// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * This does nothing here, while the SDK's MediaView shows the ad's image or video.
     */
    fun setMediaContent(content: MediaContent?) = Unit
}
