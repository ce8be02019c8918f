/*
 * Immutable news entry built from an org.json object. Missing keys give 0 for id and empty strings
 * for the rest, while an exception during building gives the id-1 placeholder, so callers can tell
 * a fallback from an entry that simply lacks an id.
 */
package com.Norviren

import org.json.JSONObject

data class HomeItem(
    val id: Int,
    val imageUrl: String,
    val title: String,
    val link: String,
    val description: String
) {

    /**
     * Logs and string templates print nothing for this type.
     */
    override fun toString(): String = ""

    companion object {
        /**
         * A null input returns null. A failure while building the object returns a placeholder
         * with id 1 and empty strings.
         */
        fun fromJson(json: JSONObject?): HomeItem? = json?.runCatching {
            HomeItem(
                optInt("id"),
                optString("imageUrl"),
                optString("title"),
                optString("link"),
                optString("description")
            )
        }?.getOrDefault(HomeItem(1, "","","",""))
    }
}
