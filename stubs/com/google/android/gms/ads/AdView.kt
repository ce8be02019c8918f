// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a loaded banner shows its unit id.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    private var size = AdSize.BANNER

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    /**
     * Shows a local text at once; the SDK fetches an ad over the network instead.
     */
    fun loadAd(request: AdRequest) {
        removeAllViews()
        val density = resources.displayMetrics.density
        addView(TextView(context).apply {
            text = "Ad · $adUnitId"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(255, 248, 225))
        }, LayoutParams((size.width * density).toInt(), (size.height * density).toInt(), Gravity.CENTER))
    }
}
