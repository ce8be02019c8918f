/*
 * Plain holders for the limit server's reply, where each ad kind carries the same four limits.
 */
package com.base.app.op.data

/** The ad limits by ad kind, as the limit server sends them. */
data class AdLimitChildResponse(
    val openScreenLimit: AdLimitItem,
    val rewardFeedLimit: AdLimitItem,
    val interceptLimit: AdLimitItem,
    val bannerLimit: AdLimitItem
)

data class AdLimitItem(val limitR: Long, val limitS: Int, val limitF: Long, val limitC: Long)
