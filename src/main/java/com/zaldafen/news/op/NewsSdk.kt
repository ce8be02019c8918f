package com.zaldafen.news.op

import android.app.Activity
import android.content.Context

/** The news module's settings, set by the app at start. */
object NewsSdk {
    /** The news server, with a trailing slash. */
    var host: String = ""
    var appId: String = ""
    var appKey: String = ""
    var isDebug: Boolean = false
    var appContext: Context? = null

    /** The position of the first ad slot in a list page, and the news rows between two slots. */
    var firstAdIndex: Int = 3
    var adInterval: Int = 5

    fun onActivityCreate(activity: Activity) {
        appContext = activity.applicationContext
    }
}
