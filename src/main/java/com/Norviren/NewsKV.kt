/*
 * Thin wrapper over the default MMKV store; every call becomes a no-op or returns null when that
 * store is unavailable.
 */
package com.Norviren

import com.tencent.mmkv.MMKV

object NewsKV {
    val mmkv: MMKV? = MMKV.defaultMMKV()
    /**
     * Returns null, not the default, when the store is unavailable.
     */
    fun getString(key: String, defaultValue: String) = mmkv?.decodeString(key, defaultValue)
    /**
     * A missing key reads as -1.
     */
    fun getInt(key: String) = mmkv?.decodeInt(key, -1)
    /**
     * Writes according to the runtime type and ignores values of any other type; with no store,
     * the !! throws NullPointerException.
     */
    fun putValue(value: Any, key: String) {
        if (value is String) {
            mmkv?.encode(key, value)!!
        } else if (value is Float) {
            mmkv?.encode(key, value)!!
        } else if (value is Boolean) {
            mmkv?.encode(key, value)!!
        } else if (value is Int) {
            mmkv?.encode(key, value)!!
        } else if (value is Long) {
            mmkv?.encode(key, value)!!
        } else if (value is Double) {
            mmkv?.encode(key, value)!!
        } else if (value is ByteArray) {
            mmkv?.encode(key, value)!!
        }
    }
}
