/*
 * Holds the ids, country, language and category that TopListApi.applyParam copies into a request.
 */
package com.Norviren

import androidx.annotation.Keep

@Keep
data class TopListApiParam(
    val firstId: Int?,
    val lastId: Int?,
    var country: String,
    var lang: String,
    val category: String = "top"
)
