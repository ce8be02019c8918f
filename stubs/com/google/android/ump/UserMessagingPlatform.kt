// Plain stand-in for Google's User Messaging Platform (consent; not rebuilt): consent is not given until a
// test's own call gives it.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation
}

object ConsentInformation {
    private var granted = false

    /**
     * This gives only the value a test set; the SDK answers from the consent status it has
     * gathered.
     */
    fun canRequestAds(): Boolean = granted

    /** For tests only: the user's answer. */
    fun setGrantedForTest(granted: Boolean) {
        this.granted = granted
    }
}
