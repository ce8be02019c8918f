/*
 * A mutable holder filled field by field and then serialized; by Gson's default, null fields are
 * left out of the JSON.
 */
package com.base.app.op.data

import com.google.gson.Gson

/** One analytics event as uploaded: four known parameters and the others as JSON. */
data class EventEntity(
    var ads: String? = null,
    var uni: String? = null,
    var evi: String? = null,
    var adp: String? = null,
    var other: String? = null
) {
    fun toJson(): String = Gson().toJson(this)
}
