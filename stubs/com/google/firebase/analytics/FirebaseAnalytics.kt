// Plain stand-in for Firebase Analytics (an analytics service, not rebuilt): keeps the events logged.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val logged = ArrayList<Pair<String, Bundle?>>()

    /**
     * Keeps the event in memory only; the SDK sends logged events to Firebase.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(logged) { logged.add(name to params) }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
