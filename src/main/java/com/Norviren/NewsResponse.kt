/*
 * Common wrapper for news API replies, holding a status code, a message and a payload; only code 0
 * counts as success.
 */
package com.Norviren

import androidx.annotation.Keep

data class NewsResponse<T>(
    @Keep
    val code: Int,
    @Keep
    val message: String,
    @Keep
    val data: T,
) {
    fun isSuccess(): Boolean = code == 0

    override fun toString(): String = "NewsApiResponse(code=$code, message=$message, data=$data)"
}
