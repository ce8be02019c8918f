/*
 * Models one news row for a multi-type list adapter, which picks the row layout from itemType,
 * always equal to type. fromJson reads each field with the opt getters, so a missing key gives 0,
 * false or an empty string instead of throwing, and an empty image URL becomes null. A null input
 * or any exception during parsing returns null. selected and useAltIcon are never read from JSON
 * and start false.
 */
package com.zaldafen.news.op.view

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.json.JSONObject

/** One row of a news list; `type` 5 is an ad slot. Parsed from the JSON keys of the same names. */
data class DetailData(
    val id: Int = 0,
    val type: Int = 0,
    val title: String? = "",
    val fallbackText: String? = "",
    val imageUrl: String? = null,
    val fallbackImageUrl: String? = null,
    val tags: String = "",
    val time: String = "",
    val link: String? = null,
    var read: Boolean = false,
    var selected: Boolean = false,
    var useAltIcon: Boolean = false,
) : MultiItemEntity {
    override val itemType: Int get() = type


    companion object {
        fun fromJson(json: JSONObject?): DetailData? = json?.runCatching {
            DetailData(
                optInt("id"),
                optInt("type"),
                optString("title"),
                optString("fallbackText"),
                optString("imageUrl").ifEmpty { null },
                optString("fallbackImageUrl").ifEmpty { null },
                optString("tags"),
                optString("time"),
                optString("link"),
                optBoolean("read"),
            )
        }?.getOrNull()
    }
}
