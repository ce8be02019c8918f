/*
 * A named channel with a value, compared by content. Because equals and hashCode use both fields,
 * two channels read from separate JSON objects with the same fields match in sets and as map keys.
 * fromJson reads the two fields under keys produced by Accewean.decode.
 */
package com.Norviren

import com.Tordavan.Engraacity.shoype.Accewean
import org.json.JSONObject

class NewsChannel(val name: String, val value: String) {

    override fun toString(): String {
        // Always empty, so logging shows nothing, while equals and hashCode compare both name and
        // value.
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NewsChannel) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The usual multiply-by-31 combine, so swapping name and value usually changes the hash.
        result = 31 * result + value.hashCode()
        return result
    }

    companion object {
        /**
         * optString gives empty strings for missing keys, so an object without the fields yields
         * the same empty channel as the exception path.
         */
        fun fromJson(jsonObject: JSONObject?): NewsChannel? {
            return if (jsonObject != null) {
                try {
                    NewsChannel(
                        jsonObject.optString(Accewean.decode("gypruocgtedtxazc")),
                        jsonObject.optString(Accewean.decode("fecmuakn"))
                    )
                } catch (th: Throwable) {
                    // Any exception yields an entry with empty name and value; only a null object
                    // returns null.
                    NewsChannel("", "")
                }
            } else {
                null
            }
        }
    }
}
