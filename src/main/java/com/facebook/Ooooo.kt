package com.facebook

import java.io.Serializable

class Ooooo(
    val Ooooo: Serializable,
    val OpPpP: Any?,
    val PPopP: Any?,
    val PPopO: Any?,
    val obUOU: Int
) : com.facebook.GraphRequest.Callback {

    override fun onCompleted(response: com.facebook.GraphResponse) {
        if (obUOU != 0) {
            val accessTokenAppIdPair = Ooooo as com.facebook.appevents.AccessTokenAppIdPair
            val request = OpPpP as com.facebook.GraphRequest
            val sessionEventsState = PPopP as com.facebook.appevents.SessionEventsState
            val flushStatistics = PPopO as com.facebook.appevents.FlushStatistics
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.Ooooo(com.facebook.appevents.AppEventQueue::class.java)) {
                try {
                    com.facebook.appevents.AppEventQueue.PPopO(accessTokenAppIdPair, request, response, sessionEventsState, flushStatistics)
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.obUOU(com.facebook.appevents.AppEventQueue::class.java, th)
                }
            }
        } else {
            val flag = Ooooo as java.util.concurrent.atomic.AtomicBoolean
            @Suppress("UNCHECKED_CAST")
            val permissionsList1 = OpPpP as HashSet<String>
            @Suppress("UNCHECKED_CAST")
            val permissionsList2 = PPopP as HashSet<String>
            @Suppress("UNCHECKED_CAST")
            val permissionsList3 = PPopO as HashSet<String>
            val jsonObj = response.PPopP
            if (jsonObj != null) {
                val jsonArray = jsonObj.optJSONArray("data")
                if (jsonArray != null) {
                    flag.set(true)
                    var i = 0
                    val length = jsonArray.length()
                    while (i < length) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        if (jsonObject != null) {
                            val permission = jsonObject.optString("permission")
                            val status = jsonObject.optString("status")
                            if (!com.facebook.internal.Utility.OOPop(permission) && !com.facebook.internal.Utility.OOPop(status)) {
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
