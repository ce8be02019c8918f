/*
 * Loads more news from the id of the adapter's last item, or null when the adapter is empty, using
 * a NewsCallback.
 */
package com.Norviren

internal class LoadMoreLoader(private val fragment: NewsListFragment) {
    fun run() {
        val lastId: Int? = if (fragment.adapter.data.isNotEmpty()) {
            fragment.adapter.data.last().id
        } else {
            null
        }
        fragment.viewModel.loadNews(null, lastId, fragment.category, onLoadMore = NewsCallback(fragment, 1))

    }
}
