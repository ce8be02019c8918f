/*
 * One Graph API callback class serves two requests, chosen by kind. Kind 0 sorts a permissions
 * reply into three sets the caller owns, and any other kind passes an app-events flush result to
 * AppEventQueue. The four untyped fields must hold the types that the chosen branch casts them to,
 * or the cast throws.
 */
package com.facebook

import java.io.Serializable

class GraphRequestCallback(
    val first: Serializable,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : com.facebook.GraphRequest.Callback {

    override fun onCompleted(response: com.facebook.GraphResponse) {
        if (kind != 0) {
            val accessTokenAppIdPair = first as com.facebook.appevents.AccessTokenAppIdPair
            val request = second as com.facebook.GraphRequest
            val sessionEventsState = third as com.facebook.appevents.SessionEventsState
            val flushStatistics = fourth as com.facebook.appevents.FlushStatistics
            // The queue call runs only when CrashShieldHandler.Ooooo returns false for
            // AppEventQueue, and any Throwable it throws goes to CrashShieldHandler.obUOU instead
            // of leaving onCompleted.
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.Ooooo(com.facebook.appevents.AppEventQueue::class.java)) {
                try {
                    com.facebook.appevents.AppEventQueue.PPopO(accessTokenAppIdPair, request, response, sessionEventsState, flushStatistics)
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.obUOU(com.facebook.appevents.AppEventQueue::class.java, th)
                }
            }
        } else {
            val flag = first as java.util.concurrent.atomic.AtomicBoolean
            @Suppress("UNCHECKED_CAST")
            val permissionsList1 = second as HashSet<String>
            @Suppress("UNCHECKED_CAST")
            val permissionsList2 = third as HashSet<String>
            @Suppress("UNCHECKED_CAST")
            val permissionsList3 = fourth as HashSet<String>
            // response.PPopP is read as a JSON object; without one, or without a data array in it,
            // nothing changes.
            val jsonObj = response.PPopP
            if (jsonObj != null) {
                val jsonArray = jsonObj.optJSONArray("data")
                if (jsonArray != null) {
                    // flag is set as soon as a data array exists, even if it is empty or none of
                    // its entries can be used.
                    flag.set(true)
                    var i = 0
                    val length = jsonArray.length()
                    while (i < length) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        if (jsonObject != null) {
                            val permission = jsonObject.optString("permission")
                            val status = jsonObject.optString("status")
                            // An entry is used only when Utility.OOPop is false for both its
                            // permission and its status; optString returns an empty string when a
                            // key is missing.
                            if (!com.facebook.internal.Utility.OOPop(permission) && !com.facebook.internal.Utility.OOPop(status)) {
                                // Status matching ignores case, so "Granted" counts as granted;
                                // any other status is skipped.
                                when (status.lowercase(java.util.Locale.US)) {
                                    "granted" -> {
                                        permissionsList1.add(permission)
                                    }
                                    "declined" -> {
                                        permissionsList2.add(permission)
                                    }
                                    "expired" -> {
                                        permissionsList3.add(permission)
                                    }
                                }
                            }
                        }
                        i++
                    }
                }
            }
        }
    }
}
