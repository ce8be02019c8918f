/*
 * App.onCreate fills these settings; reading application before then throws
 * UninitializedPropertyAccessException.
 */
package com.base.app.op

import android.app.Application

/** The ad and analytics module's settings, set by the app at start. */
object BaseSDK {
    const val TAG = "BaseSDK"
    lateinit var application: Application
    /** The event server's upload address. */
    var eventUrl: String = ""
    var openVpnCheckTests: Boolean = false
}
