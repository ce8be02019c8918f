/*
 * Receives the batch of older news rows that a load-more request produced; a lambda can implement
 * it.
 */
package com.Norviren

import com.zaldafen.news.op.view.DetailData

fun interface LoadMoreCallback {
    fun onLoadMore(list: List<DetailData>)
}
