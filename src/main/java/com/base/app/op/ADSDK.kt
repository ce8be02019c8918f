/*
 * Holds process-wide ad switches; instance returns this same object, so ADSDK.instance and ADSDK
 * read and write the same values.
 */
package com.base.app.op

/** The ad module's switches. */
object ADSDK {
    val instance get() = this
    /** Ad requests carry the NEW_USER targeting key. */
    var canTargeting: Boolean = true
    /** Native ads asked for in one request. */
    var nativeAdCount: Int = 2
    var blockOnVpn: Boolean = false
    /** Activities whose class name holds this are the ad SDK's own screens. */
    var adActivityKeyword: String = "com.google.android.gms.ads"
}
