/*
 * Starts a news refresh from the adapter's first item id and hands the refresh layout to the
 * callback.
 */
package com.Norviren

import callbacks.RefreshCallback

import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class RefreshLoader(private val fragment: NewsListFragment, private val layout: RefreshLayout) {
    fun run() {
        // An empty adapter sends null instead of an id.
        val firstId: Int? = if (fragment.adapter.data.isNotEmpty()) {
            fragment.adapter.data.first().id
        } else {
            null
        }
        fragment.viewModel.loadNews(firstId, null, fragment.category, RefreshCallback(1, fragment, layout))
    }
}
