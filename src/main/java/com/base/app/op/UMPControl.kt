/*
 * Asks the consent SDK on every call and reads BaseSDK.application, so that must be set first.
 */
package com.base.app.op

import com.google.android.ump.UserMessagingPlatform

/** The ad consent check: ads are requested only once the user's consent allows it. */
object UMPControl {
    fun isConsentReady(): Boolean = UserMessagingPlatform.getConsentInformation(BaseSDK.application).canRequestAds()
}
