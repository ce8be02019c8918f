/*
 * Reads both values from string resources through Utils.getApp(), so Utils.init must have run
 * first.
 */
package com.base.app.op

import com.blankj.utilcode.util.Utils
import com.taltador.saioy.proweat.R

/** The event server's key id and key, from the settings. */
object ParamUtils {
    fun getKeyId(): String = Utils.getApp().getString(R.string.event_key_id)

    fun getAppKey(): String = Utils.getApp().getString(R.string.event_app_key)
}
