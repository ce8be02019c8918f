/*
 * Key-value helper over the default MMKV instance, with keys for the news country and language;
 * NewsViewModel reads those keys with fallback values.
 */
package app.news.base

import com.tencent.mmkv.MMKV

object KvUtils {
    val kv: MMKV? = MMKV.defaultMMKV()

    const val KEY_NEWS_LANGUAGE="KEY_NEWS_LANGUAGE"
    const val KEY_NEWS_COUNTRY = "KEY_NEWS_COUNTRY"


    /**
     * Picks the encode overload that matches the runtime type; null and any other type are ignored
     * without error, and if kv is null the !! throws NullPointerException.
     */
    fun putValue(obj: Any?, key: String) {
        if (obj is String) {
            kv?.encode(key,obj)!!
        } else if (obj is Float) {
            kv?.encode(key, obj)!!
        } else if (obj is Boolean) {
            kv?.encode(key,obj)!!
        } else if (obj is Int) {
            kv?.encode(key, obj)!!
        } else if (obj is Long) {
            kv?.encode(key, obj)!!
        } else if (obj is Double) {
            kv?.encode(key,obj)!!
        } else if (obj is ByteArray) {
            kv?.encode(key,obj)!!
        }
    }

    fun getInt(key: String): Int? {
        // Gives -1 when the key is absent, and null only when kv is null.
        return kv?.decodeInt(key, -1)
    }

    fun getString(key: String, defaultValue: String): String? {
        return kv?.decodeString(key, defaultValue)
    }
}
