// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads

class AdRequest private constructor(val customTargeting: Map<String, String>) {
    class Builder {
        private val targeting = HashMap<String, String>()

        fun addCustomTargeting(key: String, value: String) = apply { targeting[key] = value }

        fun build() = AdRequest(targeting)
    }
}
