/*
 * Wraps the encrypted body so that Gson writes it as a single data field.
 */
package com.base.app.op.data

import com.google.gson.Gson

/** An upload's body: the sealed JSON. */
data class BodyEntity(val data: String) {
    fun toJson(): String = Gson().toJson(this)
}
